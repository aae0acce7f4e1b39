/*
 * Kotlin callback that, for an InfoEvent, ignores the event's contents, reloads the
 * InformationFragment from page 1 and returns null.
 */
package home.callbacks;

import com.valralix.home.ui.fragment.InformationFragment;

import events.InfoEvent;

import kotlin.jvm.functions.Function1;

public final class InfoFragmentCallback implements Function1 {

    public final InformationFragment fragment;

    public InfoFragmentCallback(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        InfoEvent event = (InfoEvent) p1;
        fragment.loadPage(1);
        return null;
    }
}
