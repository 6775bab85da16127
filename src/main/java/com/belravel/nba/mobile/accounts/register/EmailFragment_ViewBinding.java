/*
 * Connects EmailFragment's annotated fields and handlers to views in its inflated layout, and
 * removes those connections again on unbind. The constructor finds each required view by id, casts
 * it to the field's type where needed and assigns it to the target fragment. It then attaches a
 * debounced click listener to the next button and, to each of the ten text fields, a TextWatcher
 * that forwards afterTextChanged to onInputChanged. Each view that gets a listener, and its
 * watcher, are also kept in this object's own fields so unbind can detach exactly those listeners
 * after clearing the fragment's fields. A second unbind throws, because target is cleared at the
 * end of the first.
 */
package com.belravel.nba.mobile.accounts.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.nba.warriors.R;

public class EmailFragment_ViewBinding<T extends EmailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can clear the click listener without reading target.buttonNext, which unbind
   * nulls first.
   */
  private View view2131297886;

  private View view2131298623;
  /**
   * Each text field's view and watcher are stored as a pair, because removeTextChangedListener
   * needs the same watcher instance that was added.
   */
  private TextWatcher view2131298623TextWatcher;

  private View view2131298619;
  private TextWatcher view2131298619TextWatcher;

  private View view2131298626;
  private TextWatcher view2131298626TextWatcher;

  private View view2131298624;
  private TextWatcher view2131298624TextWatcher;

  private View view2131298616;
  private TextWatcher view2131298616TextWatcher;

  private View view2131298630;
  private TextWatcher view2131298630TextWatcher;

  private View view2131298631;
  private TextWatcher view2131298631TextWatcher;

  private View view2131298618;
  private TextWatcher view2131298618TextWatcher;

  private View view2131298629;
  private TextWatcher view2131298629TextWatcher;

  private View view2131298627;
  private TextWatcher view2131298627TextWatcher;

  @UiThread
  public EmailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so every bound id must exist
    // even when its group is later hidden.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'buttonNext' and method 'onNextClicked'");
    target.buttonNext = view;
    view2131297886 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does
    // not hand the step result to the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_input_email, "field 'emailEdit' and method 'onInputChanged'");
    // castView checks the found view's type and throws on a mismatch instead of assigning a wrong
    // type.
    target.emailEdit = Utils.castView(view, R.id.register_input_email, "field 'emailEdit'", EditText.class);
    view2131298623 = view;
    view2131298623TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        // Only afterTextChanged forwards; the other two callbacks stay empty, matching the
        // AFTER_TEXT_CHANGED callback on onInputChanged.
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298623TextWatcher);
    // Edits to the confirm field re-run validate, which sets the check or close icon on this same
    // field.
    view = Utils.findRequiredView(source, R.id.register_input_confirm_email, "field 'confirmEmailEdit' and method 'onInputChanged'");
    target.confirmEmailEdit = Utils.castView(view, R.id.register_input_confirm_email, "field 'confirmEmailEdit'", EditText.class);
    view2131298619 = view;
    view2131298619TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298619TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_phone, "field 'phoneEdit' and method 'onInputChanged'");
    target.phoneEdit = Utils.castView(view, R.id.register_input_phone, "field 'phoneEdit'", EditText.class);
    view2131298626 = view;
    view2131298626TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298626TextWatcher);
    // Name edits feed validateName, which fails unless both name fields match the allowed
    // characters.
    view = Utils.findRequiredView(source, R.id.register_input_fName, "field 'fName' and method 'onInputChanged'");
    target.fName = Utils.castView(view, R.id.register_input_fName, "field 'fName'", EditText.class);
    view2131298624 = view;
    view2131298624TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298624TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_LName, "field 'lName' and method 'onInputChanged'");
    target.lName = Utils.castView(view, R.id.register_input_LName, "field 'lName'", EditText.class);
    view2131298616 = view;
    view2131298616TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298616TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_street, "field 'street' and method 'onInputChanged'");
    target.street = Utils.castView(view, R.id.register_input_street, "field 'street'", EditText.class);
    view2131298630 = view;
    view2131298630TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298630TextWatcher);
    // The unit field is listened to like the others, although validate does not require it to be
    // filled.
    view = Utils.findRequiredView(source, R.id.register_input_unit, "field 'address2' and method 'onInputChanged'");
    target.address2 = Utils.castView(view, R.id.register_input_unit, "field 'address2'", EditText.class);
    view2131298631 = view;
    view2131298631TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298631TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_city, "field 'city' and method 'onInputChanged'");
    target.city = Utils.castView(view, R.id.register_input_city, "field 'city'", EditText.class);
    view2131298618 = view;
    view2131298618TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298618TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_state, "field 'state' and method 'onInputChanged'");
    target.state = Utils.castView(view, R.id.register_input_state, "field 'state'", EditText.class);
    view2131298629 = view;
    view2131298629TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298629TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_postal, "field 'zip' and method 'onInputChanged'");
    target.zip = Utils.castView(view, R.id.register_input_postal, "field 'zip'", EditText.class);
    view2131298627 = view;
    view2131298627TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        target.onInputChanged(text);
      }
    };
    ((TextView) view).addTextChangedListener(view2131298627TextWatcher);
    // The date picker gets no listener here; its change listener comes from dob.init in
    // onCreateView.
    target.dob = Utils.findRequiredViewAsType(source, R.id.register_input_date_picker, "field 'dob'", DatePicker.class);
    // The four group containers are only bound for visibility changes and have no listeners.
    target.nameGroup = Utils.findRequiredView(source, R.id.input_fullname_group, "field 'nameGroup'");
    target.phoneGroup = Utils.findRequiredView(source, R.id.input_phone_group, "field 'phoneGroup'");
    target.dobGroup = Utils.findRequiredView(source, R.id.register_input_dob_group, "field 'dobGroup'");
    target.addressGroup = Utils.findRequiredView(source, R.id.register_input_address_group, "field 'addressGroup'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first; setNextButtonEnabled and validateName check for
    // these nulls after unbinding.
    target.buttonNext = null;
    target.emailEdit = null;
    target.confirmEmailEdit = null;
    target.phoneEdit = null;
    target.fName = null;
    target.lName = null;
    target.street = null;
    target.address2 = null;
    target.city = null;
    target.state = null;
    target.zip = null;
    target.dob = null;
    target.nameGroup = null;
    target.phoneGroup = null;
    target.dobGroup = null;
    target.addressGroup = null;

    // Listeners are removed through this object's own stored references, which unbind has not
    // cleared yet.
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    ((TextView) view2131298623).removeTextChangedListener(view2131298623TextWatcher);
    // The watcher field is cleared right after removal, so its reference to the target goes away
    // with the view's.
    view2131298623TextWatcher = null;
    view2131298623 = null;
    ((TextView) view2131298619).removeTextChangedListener(view2131298619TextWatcher);
    view2131298619TextWatcher = null;
    view2131298619 = null;
    ((TextView) view2131298626).removeTextChangedListener(view2131298626TextWatcher);
    view2131298626TextWatcher = null;
    view2131298626 = null;
    ((TextView) view2131298624).removeTextChangedListener(view2131298624TextWatcher);
    view2131298624TextWatcher = null;
    view2131298624 = null;
    ((TextView) view2131298616).removeTextChangedListener(view2131298616TextWatcher);
    view2131298616TextWatcher = null;
    view2131298616 = null;
    ((TextView) view2131298630).removeTextChangedListener(view2131298630TextWatcher);
    view2131298630TextWatcher = null;
    view2131298630 = null;
    ((TextView) view2131298631).removeTextChangedListener(view2131298631TextWatcher);
    view2131298631TextWatcher = null;
    view2131298631 = null;
    ((TextView) view2131298618).removeTextChangedListener(view2131298618TextWatcher);
    view2131298618TextWatcher = null;
    view2131298618 = null;
    ((TextView) view2131298629).removeTextChangedListener(view2131298629TextWatcher);
    view2131298629TextWatcher = null;
    view2131298629 = null;
    ((TextView) view2131298627).removeTextChangedListener(view2131298627TextWatcher);
    view2131298627TextWatcher = null;
    view2131298627 = null;

    // Clearing target last turns any later unbind call into the IllegalStateException above.
    this.target = null;
  }
}
