/*
 * Holds a list of b wrappers around pe values and returns that same list reference.
 */
package com.yandex.metrica.a;

import android.support.annotation.NonNull;

import com.yandex.metrica.impl.ob.pe;

import java.util.List;

public class a {

    @NonNull
    private List<b<? extends pe>> a;

    public a(@NonNull List<b<? extends pe>> a) {
        this.a = a;
    }

    @NonNull
    public List<b<? extends pe>> a() {
        return a;
    }
}
