package com.quatatec.cleanking.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.FileEntity;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileUtils;

import java.io.File;
import java.util.List;

import ad.log.core.StringDecoder;

/**
 * Shows the images of {@link CleanAllFileScanUtil#clean_image_list} one at a time, from the position the
 * intent gives; the check selects an image and "Delete" removes it from disk and from the list.
 */
public class PreviewImageActivity extends SimpleActivity {

    private List<FileEntity> mImages;
    private int mPosition;
    private ImageView mImage;
    private TextView mIndex;
    private TextView mSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initView() {
        mImages = CleanAllFileScanUtil.clean_image_list;
        mPosition = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mImage = findViewById(R.id.iv_preview);
        mIndex = findViewById(R.id.tv_preview_index);
        mSelect = findViewById(R.id.tv_preview_select);
        findViewById(R.id.tv_preview_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_preview_prev).setOnClickListener(v -> show(mPosition - 1));
        findViewById(R.id.tv_preview_next).setOnClickListener(v -> show(mPosition + 1));
        mSelect.setOnClickListener(v -> {
            FileEntity entity = mImages.get(mPosition);
            entity.isSelect = !entity.isSelect;
            show(mPosition);
        });
        findViewById(R.id.tv_preview_delete).setOnClickListener(v -> delete());
        setResult(RESULT_OK);
        show(mPosition);
    }

    private void delete() {
        FileEntity entity = mImages.remove(mPosition);
        FileUtils.deleteFileAndFolder(new File(entity.path));
        if (mImages.isEmpty()) {
            finish();
        } else {
            show(Math.min(mPosition, mImages.size() - 1));
        }
    }

    private void show(int position) {
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        mPosition = Math.max(0, Math.min(position, mImages.size() - 1));
        FileEntity entity = mImages.get(mPosition);
        Glide.with(this).load(entity.path).into(mImage);
        mIndex.setText((mPosition + 1) + "/" + mImages.size());
        mSelect.setSelected(entity.isSelect);
        mSelect.setCompoundDrawablesWithIntrinsicBounds(entity.isSelect ? R.drawable.icon_select : R.drawable.icon_unselect, 0, 0, 0);
    }
}
