/*
 * Stand-in for the Android support library's Fragment (android.support.v4.app.Fragment,
 * obfuscated as "o" in the decompiled callers). It hands on to the framework's
 * android.app.Fragment and runs the callers' obfuscated callbacks from the framework ones.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o extends android.app.Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onAttach */
    public void a(Activity activity) {
    }

    /** onDetach */
    public void a() {
    }

    /** getActivity */
    public final Activity i() {
        return getActivity();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        a();
    }
}
