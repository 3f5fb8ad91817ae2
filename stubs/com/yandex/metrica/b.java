// Stand-in for the Yandex Metrica SDK and its service, which can't be had here: a revenue and its builder.
package com.yandex.metrica;

import java.util.Currency;

public class b {

    final long priceMicros;
    final Currency currency;
    String title, payload;
    int quantity = 1;

    private b(long priceMicros, Currency currency) {
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    public static Builder a(long priceMicros, Currency currency) {
        return new Builder(new b(priceMicros, currency));
    }

    @Override
    public String toString() {
        return priceMicros + " " + currency + " title=" + title + " quantity=" + quantity + " payload=" + payload;
    }

    public static class Builder {
        private final b r;

        Builder(b r) { this.r = r; }

        public Builder a(String title) { r.title = title; return this; }
        public Builder a(int quantity) { r.quantity = quantity; return this; }
        public Builder b(String payload) { r.payload = payload; return this; }
        public b a() { return r; }
    }
}
