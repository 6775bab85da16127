/*
 * Wraps a layout whose only referenced view is a ChatView, stored in a final field after
 * ViewDataBinding is initialised; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melmetix.engagementsdk.chat.ChatView;

public abstract class ChatBinding extends ViewDataBinding {

    @NonNull
    public final ChatView chatView;

    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatView chatView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatView = chatView;
    }
}
