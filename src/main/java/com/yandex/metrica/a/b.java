/*
 * A generic holder for one value of a pe subtype, set at construction and returned by a().
 */
package com.yandex.metrica.a;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.pe;

public class b<T extends pe> {

    @NonNull
    T a;

    public b(@NonNull T a) {
        this.a = a;
    }

    @NonNull
    public T a() {
        return a;
    }
}
