/*
 * Looks up the title text, back button, tab strip and result list of a PeopleQueryActivity and
 * stores them in its fields, then nulls them on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any given root. Butter Knife's
 * required lookup fails if an id is absent or its view has another type.
 */
package io.dcloud.H51167406.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H51167406.R;

public class PeopleQueryActivity_ViewBinding implements Unbinder {
    private PeopleQueryActivity target;

    public PeopleQueryActivity_ViewBinding(PeopleQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeopleQueryActivity_ViewBinding(PeopleQueryActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
        target.rvPeopleQuery = Utils.findRequiredViewAsType(source, R.id.rv_people_query, "field 'rvPeopleQuery'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PeopleQueryActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.llBack = null;
        target.tabType = null;
        target.rvPeopleQuery = null;
    }
}
