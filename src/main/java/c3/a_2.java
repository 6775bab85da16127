/*
 * Accepts every File source and answers each request by wrapping that same file in a new b,
 * without using the width, height or options.
 */
package c3;

import androidx.annotation.NonNull;

import java.io.File;

import q2.d;
import q2.e;

public class a_2 implements e<File, File> {
    @Override
    public t2.b<File> a(@NonNull File file, int width, int height, @NonNull d options) {
        return new b(file);
    }

    @Override
    public boolean b(@NonNull File source, @NonNull d options) {
        return true;
    }

}
