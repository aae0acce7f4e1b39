package com.valralix.mine;

/**
 * Data-binding variable ids of this module's layouts (the ids the binding classes test).
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
