// Stand-in: list listener base: item click is o, item selection p.
package com.dexterous.flutterlocalnotifications;

import android.view.View;
import android.widget.AdapterView;

public abstract class b_2 implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    public b_2(int a, Object b) {
    }

    public abstract void o(int index);

    public abstract void p(int index);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        o(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        p(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
