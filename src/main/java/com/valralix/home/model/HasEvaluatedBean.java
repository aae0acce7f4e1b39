/*
 * Wraps the one boolean HomeApi.hasEvaluated emits; it reads false until set.
 */
package com.valralix.home.model;

import androidx.annotation.Keep;

@Keep
public class HasEvaluatedBean {
    private boolean hasEvaluated;

    public boolean isHasEvaluated() {
        return this.hasEvaluated;
    }

    public void setHasEvaluated(boolean hasEvaluated) {
        this.hasEvaluated = hasEvaluated;
    }
}
