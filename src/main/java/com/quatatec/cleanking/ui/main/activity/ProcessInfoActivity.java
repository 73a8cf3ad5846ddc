/*
 * Displays the running-process list held in PhoneCoolingActivity's static mRunningProcess field as
 * a vertical RecyclerView, with the list size in the title. initView calls bindView first so the
 * views exist, then reads the shared list, sets the title and passes the list to initData.
 * initData attaches a ProcessInfoAdapter whose item-click callback rewrites the title from the
 * same list. Back taps end in finish().
 */
package com.quatatec.cleanking.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.adapter.ProcessInfoAdapter;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.widget.statusbarcompat.StatusBarCompat;

import java.util.List;

import ad.log.core.ByteStringDecoder;

@Route(path = "/main/ProcessInfoActivity")
public class ProcessInfoActivity extends SimpleActivity {

    private RecyclerView mRecyclerView;
    private View mImgBack;
    private TextView mTextTitle;

    private void onBackClick(View v) {
        onBackPress(v);
    }

    /**
     * Each view is looked up twice; the later setOnClickListener replaces the earlier listener,
     * and both listeners end in onBackPress, which calls finish().
     */
    private void bindView() {
        mTextTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mImgBack = findViewById(R.id.img_back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress(v);
            }
        });

        mTextTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mImgBack = findViewById(R.id.img_back);

        mImgBack.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * The click callback captures the list itself rather than a stored count, so each click
     * recomputes firsts.size() at that moment.
     */
    private void initData(List<FirstJunkInfo> firsts) {
        ProcessInfoAdapter processInfoAdapter = new ProcessInfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(processInfoAdapter);
        processInfoAdapter.setData(firsts);
        processInfoAdapter.setOnItemClickListener(() -> showTitleCount(firsts));

    }

    private void showTitleCount(List firsts) {
        mTextTitle.setText(firsts.size() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_process_info;
    }

    @Override
    public void initView() {
        setRewardFlag();
        bindView();
        // Both branches use the same colour; only the last argument differs, true on API 23 (M)
        // and above and false below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_4690FD), true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_4690FD), false);
        }
        // The list is shared statically with PhoneCoolingActivity, so its contents depend on what
        // that activity last stored; the title is set here only when the list is non-null.
        List<FirstJunkInfo> firsts = PhoneCoolingActivity.mRunningProcess;
        if (firsts != null) {
            mTextTitle.setText(firsts.size() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initData(firsts);

    }


    /**
     * Both back-button listeners reach this method, which closes the screen with finish() and no
     * result.
     */
    public void onBackPress(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
