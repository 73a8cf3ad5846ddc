/*
 * Scans three directories under an external-storage root, sorts the files it finds into date
 * buckets and reports them to a WXVideoCameraFragment. It can also copy chosen files into a folder
 * under DCIM, reporting progress, or delete chosen entries. init must run first: it creates the
 * buckets in listsCamera and then starts the background scan. Each job runs on the io scheduler
 * and calls back the view on the main thread, and copy progress lives in the counters
 * mFileTotalSize and mFileReadSize.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.os.Environment;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.utils.DateUtils;
import com.quatatec.cleanking.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ad.log.core.CleanModel;
import ad.log.core.StringDecoder;

public class QQImgPresenter extends RxPresenter<WXVideoCameraFragment, CleanModel> {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String wxRootPath = Environment.getExternalStorageDirectory()
            .getPath()
            +StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Buckets are addressed by position: 0 today, 1 yesterday, 2 this month, 3 older. init fills
     * this list and scanAllImgCamera appends to it, and nothing in this class clears it.
     */
    public List<FileTitleEntity> listsCamera = new ArrayList<>();
    /**
     * Holds the running copy subscription so that a failed copy can dispose it.
     */
    private Disposable mDispoableCopyFile;
    /**
     * Byte totals for one copyFile batch: progress is mFileReadSize / mFileTotalSize * 100.
     */
    private long mFileTotalSize = 0;
    private long mFileReadSize = 0;

    @Inject
    public QQImgPresenter(){

    }
    /**
     * 功能：  拷贝文件
     */
    private void copyFileUsingFileStreams(File source, File dest, ObservableEmitter<Integer> emitter)
            throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
                mFileReadSize += len;
                // The percentage covers the whole batch, not this file. For example, with 4,096
                // bytes in total and 1,024 read so far, 1024/4096*100 gives 25.
                emitter.onNext((int)((mFileReadSize*1.0f/mFileTotalSize)*100));
            }
        } catch (Exception e) {
            // The exception is handled here and never reaches onError. The view is told on the
            // main thread, and disposing the subscription means later progress events are dropped.
            AndroidSchedulers.mainThread().scheduleDirect(mView::onCopyFaile);
            if(mDispoableCopyFile != null)mDispoableCopyFile.dispose();
        } finally {
            // Either stream can still be null if opening it threw, hence the checks.
            if (input != null) input.close();
            if (output != null) output.close();
        }
    }
    /**
     * 功能：获取图片
     */
    private void getImgCamera(){
        final String pathLocal = wxRootPath
                +StringDecoder.decode(new byte[]{}, new byte[]{});
        final String pathLocal2 = wxRootPath
                +StringDecoder.decode(new byte[]{}, new byte[]{});
        final String pathLocal3 = wxRootPath
                +StringDecoder.decode(new byte[]{}, new byte[]{});
        // The three scans run one after another on an io thread and fill listsCamera. A single
        // empty string is emitted only after all three finish, and it serves as the done signal.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                scanAllImgCamera(pathLocal);
                scanAllImgCamera(pathLocal2);
                scanAllImgCamera(pathLocal3);
                emitter.onNext("");
                emitter.onComplete();
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // Bucket sizes are summed on the main thread just before the view receives the
                // list.
                totalFileSize(listsCamera);
                mView.updateImgCamera(listsCamera);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                mView.cancelLoadingDialog();
            }
        });
    }
    /**
     * 功能：扫描图片
     */
    private void scanAllImgCamera(String pathLocal) {
        File camera =new File(pathLocal);
        // A path that is not a directory, or whose listing returns null, adds nothing.
        if(camera.isDirectory()){
            File[] listFiles = camera.listFiles();
            if(listFiles !=null){
                for (File file : listFiles) {
                    if(file.isDirectory()) {
                        // Subdirectories are walked recursively, building the child path from the
                        // parent path, the decoded string and the child's name.
                        scanAllImgCamera(pathLocal+ StringDecoder.decode(new byte[]{}, new byte[]{})+file.getName());
                    }else{
                        FileChildEntity entity = new FileChildEntity();
                        entity.name = file.getName();
                        entity.path = file.getPath();
                        entity.size =file.length();
                        // The checks run in this order, so a file modified today goes only into
                        // bucket 0 even though it is also in this month. Bucket 3 takes everything
                        // else. At least four buckets must already exist, which init provides.
                        if(DateUtils.isSameDay(System.currentTimeMillis(),file.lastModified())){
                            // 今天
                            listsCamera.get(0).lists.add(entity);
                        }else if(DateUtils.isYesterday(file.lastModified())){
                            // 昨天
                            listsCamera.get(1).lists.add(entity);
                        }else if(DateUtils.isSameMonth(System.currentTimeMillis(),file.lastModified())){
                            // 本月
                            listsCamera.get(2).lists.add(entity);
                        }else{
                            listsCamera.get(3).lists.add(entity);
                        }
                    }
                }
            }
        }
    }

    /**
     * 功能：拷贝文件
     */
    public void copyFile(List<File> filePaths){
        // Both counters are reset for each call so that progress starts from 0 for this batch.
        mFileTotalSize  = 0;
        mFileReadSize = 0;
        String path =  Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString()+ StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path);
        // mkdir creates only the last level of the path.
        if(!file.exists()){
            file.mkdir();
        }
        // The total is read from the file sizes before copying starts. For example, files of 1,000
        // and 3,000 bytes give 4,000, and progress reaches 100 only after both are copied.
        for (File filePath : filePaths) {
            mFileTotalSize+=filePath.length();
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (File sourcePath : filePaths) {
                    // The destination keeps the source's name, so two sources with the same name
                    // write to one target, and the later copy replaces the earlier.
                    File dest = new File(path, sourcePath.getName());
                    copyFileUsingFileStreams(sourcePath,dest,emitter);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDispoableCopyFile = d;
                    }
                    @Override
                    public void onNext(Integer value) {
                        // Receives the batch percentage on the main thread, at most once per
                        // 1,024-byte chunk.
                        mView.copySuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        mView.cancelLoadingDialog();
                    }
                });
    }

    /**
     * 功能： 删除文件
     */
    public void  delFile(List<FileChildEntity> filePaths){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for (FileChildEntity filePath : filePaths) {
                    File file = new File(filePath.path);
                    // Both deletions run for every entry, and the view later receives the same
                    // list that was passed in.
                    file.delete();
                    FileUtils.deleteFileAndFolder(file);
                }
                emitter.onNext("");
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String s) {
                        mView.updateDelFileView(filePaths);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 功能 :  初始化
     */
    public void init(Context context) {
        // Creates one bucket per string, with type and id set to its index, so the array order
        // fixes which bucket means today, yesterday, this month and older.
        String[] resources = context.getResources().getStringArray(R.array.wx_file_titles_video);
        for (int i = 0; i<resources.length;i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = resources[i];
            entity.type = i;
            entity.id= String.valueOf(i);
            listsCamera.add(entity);
        }
        // The scan starts only after the buckets exist, because scanAllImgCamera adds files by
        // index.
        getImgCamera();
    }
    public void totalFileSize(List<FileTitleEntity> listsAll) {
        // A null or empty list is left unchanged.
        if(null == listsAll || listsAll.size() == 0){
            return ;
        }
        for (FileTitleEntity listsAl : listsAll) {
            // Each bucket's size is recomputed from zero, so children of 200 and 300 bytes give
            // 500 and repeated calls do not accumulate.
            long size = 0;
            for (FileChildEntity files : listsAl.lists) {
                size+=files.size;
            }
            listsAl.size = size;
        }
    }
}
