// Stand-in for the Yandex Metrica SDK, which can't be had here: the holders only use it as a type bound.
package com.yandex.metrica.impl.ob;

public class pe {
}
