/*
 * Shows the questions layout with a white immersive status bar and binds a title view and a back
 * view, neither of which is given text or a listener here.
 */
package io.dcloud.H51167406.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.base.BaseActivity;

public class QuestionsActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,getResources().getColor(R.color.white));
    }
}
