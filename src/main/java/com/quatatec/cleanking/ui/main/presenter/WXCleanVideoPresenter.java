/*
 * Scans a folder under external storage for media files, sorts them into the title groups built by
 * init, and lets the view copy them into a folder under DCIM or delete them. init must run before
 * start, because scanAllVideoChat adds entries into listsChat by index 0 to 4. Scanning, copying
 * and deleting each run on the io scheduler and report back to mView on the main thread.
 * totalFileSize fills in each group's size before the list is handed to the view. copyFile and
 * copyFileUsingFileStreams share the byte counters mFileTotalSize and mFileReadSize, which drive
 * the progress percentage.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.os.Environment;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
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

public class WXCleanVideoPresenter extends RxPresenter<WXVideoSaveListFragment, CleanModel> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Disposable mDispoableCopyFile;
    private String path;
    /**
     * Scan root: the external storage path with a fixed suffix appended.
     */
    private String wxRootPath = android.os.Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Groups created by init from the wx_file_titles array; position i holds the group whose type
     * and id are i.
     */
    private List<FileTitleEntity> listsChat = new ArrayList<>();
    private List<FileTitleEntity> listsCamera = new ArrayList<>();
    /**
     * Sum of the lengths of the files in the current copyFile call; the divisor for every progress
     * percentage.
     */
    private long mFileTotalSize = 0;
    /**
     * Bytes written so far across all files of the current copy; reset at the start of each
     * copyFile.
     */
    private long mFileReadSize = 0;

    /**
     * Runs the scan on an io thread, then totals the sizes and passes listsChat to the view on the
     * main thread; the emitted empty string only marks that the scan has finished.
     */
    private void getVideoChat() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                scanAllVideoChat(wxRootPath);
                emitter.onNext("");
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                totalFileSize(listsChat);
                mView.updateImgSaveList(listsChat);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after onNext, so the dialog closes once the list has been delivered.
                mView.cancelLoadingDialog();
            }
        });
    }

    /**
     * Walks exactly three levels: child folders of path with names longer than 20 characters,
     * inside each a folder with one fixed name, and the files directly in that folder; files in
     * deeper folders are not visited.
     */
    private void scanAllVideoChat(String path) {
        File rootFile = new File(path);
        if (!rootFile.isDirectory()) return;
        File[] microMsgFiles = rootFile.listFiles();
        // listFiles returns null when the folder cannot be read, so the scan simply stops here.
        if (microMsgFiles == null) return;
        for (File microMsgFilf : microMsgFiles) {
            // Only names longer than 20 characters are entered: a 21-character folder name passes,
            // a 20-character one is skipped.
            if (microMsgFilf.isDirectory() && microMsgFilf.getName().length() > 20) {
                File[] fileMD5 = microMsgFilf.listFiles();
                if (fileMD5 == null) continue;
                for (File videoChatFilf : fileMD5) {
                    if (!videoChatFilf.isDirectory() || !videoChatFilf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) continue;
                    File[] chatWXFiles = videoChatFilf.listFiles();
                    if (chatWXFiles == null) continue;
                    for (File chatWXFile : chatWXFiles) {
                        if (!chatWXFile.isDirectory()) {
                            // Files ending in either of these two suffixes all go to group 0, with
                            // no split by date.
                            if ((chatWXFile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) || (chatWXFile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                                FileChildEntity entity = new FileChildEntity();
                                entity.name = chatWXFile.getName();
                                entity.path = chatWXFile.getPath();
                                entity.size = chatWXFile.length();
                                entity.parentId = 0;
                                listsChat.get(0).lists.add(entity);
                            }else if(chatWXFile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ){
                                FileChildEntity entity = new FileChildEntity();
                                entity.name = chatWXFile.getName();
                                entity.path = chatWXFile.getPath();
                                entity.size = chatWXFile.length();
                                entity.fileType=1;
                                String formatter = StringDecoder.decode(new byte[]{}, new byte[]{})+chatWXFile.getName()+StringDecoder.decode(new byte[]{}, new byte[]{})+chatWXFile.lastModified();
                                // The checks run in this order, so each file lands in exactly one
                                // group: today goes to 1, else yesterday to 2, else the current
                                // month to 3, else 4. A file from yesterday that is also in this
                                // month therefore goes to 2, not 3.
                                if(DateUtils.isSameDay(System.currentTimeMillis(),chatWXFile.lastModified())){
                                    entity.parentId = 1;
                                    listsChat.get(1).lists.add(entity);
                                }else if(DateUtils.isYesterday(chatWXFile.lastModified())){
                                    entity.parentId = 2;
                                    listsChat.get(2).lists.add(entity);

                                }else if(DateUtils.isSameMonth(System.currentTimeMillis(),chatWXFile.lastModified())){
                                    entity.parentId = 3;
                                    listsChat.get(3).lists.add(entity);
                                }else{
                                    entity.parentId = 4;
                                    listsChat.get(4).lists.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first child folder of path whose name is longer than 20 characters and which
     * holds an entry with a fixed name, or null when path is not a readable folder or nothing
     * matches.
     */
    private String getPath(String path) {
        File rootFile = new File(path);
        if (!rootFile.isDirectory()) {
            return null;
        }
        File[] microMsgFiles = rootFile.listFiles();
        if (microMsgFiles == null) {
            return null;
        }
        for (File childRootFil : microMsgFiles) {
            if (!childRootFil.isDirectory() || childRootFil.getName().length() <= 20) {
                continue;
            }
            File[] childFiles = childRootFil.listFiles();
            if (childFiles == null) {
                continue;
            }
            for (File childSonFil : childFiles) {
                // The entry is matched by name only; it may be a file or a folder.
                if (!childSonFil.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                childRootFil.getPath();
                return childRootFil.getPath();
            }
        }
        return null;
    }


    /**
     * Empty constructor for injection; mModel is set afterwards through
     * RxPresenter_MembersInjector.
     */
    @Inject
    public WXCleanVideoPresenter() {

    }


    /**
     * Adds one group per string in wx_file_titles; a second call appends another full set, and
     * indices 0 to 4 then still point to the first set.
     */
    public void init(Context context) {
        String[] strArray = context.getResources().getStringArray(R.array.wx_file_titles);
        for (int i = 0; i < strArray.length; i++) {
            FileTitleEntity chat = new FileTitleEntity();
            chat.title = strArray[i];
            chat.type = i;
            chat.id = String.valueOf(i);
            listsChat.add(chat);
        }
    }

    /**
     * Starts the scan; init must already have filled listsChat.
     */
    public void start() {
        getVideoChat();
    }

    /**
     * Copies the given files into a folder under DCIM and sends the overall progress percentage to
     * the view as each chunk is written.
     */
    public void copyFile(List<File> files) {
        // Resetting both counters makes a second copy start again from 0%.
        mFileTotalSize=0;
        mFileReadSize=0;
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path);
        if (!file.exists())
            file.mkdir();

        // The total is computed on the calling thread before any copying starts, so every
        // percentage has its divisor.
        for(File f:files){
            mFileTotalSize += f.length();
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for(File f:files){
                    // The destination keeps the source name, so a file of the same name already in
                    // the folder is overwritten by FileOutputStream.
                    File fileSave = new File(path,f.getName());
                    copyFileUsingFileStreams(f,fileSave,emitter);
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so copyFileUsingFileStreams can cancel the whole copy when one file fails.
                mDispoableCopyFile = d;
            }

            @Override
            public void onNext(Integer percent) {
                mView.copySuccess(percent);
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
     * Streams source into dest in 1024-byte chunks and emits the overall percent after each chunk,
     * counting bytes across all files of the copy.
     */
    private void copyFileUsingFileStreams(File source, File dest,ObservableEmitter<Integer> emitter)
            throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
                mFileReadSize+=length;
                // Overall percent: for example, 1536 bytes written out of 4096 in total gives
                // 37.5, which is truncated to 37.
                int percent = (int) (mFileReadSize*1.0f/mFileTotalSize*100);
                emitter.onNext(percent);

            }
        }catch (Exception e){
            // On a read or write error the view is told on the main thread, and the subscription
            // is disposed so later emissions reach no observer.
            AndroidSchedulers.mainThread().scheduleDirect(mView::onCopyFaile);
            if(mDispoableCopyFile!=null)
                mDispoableCopyFile.dispose();
        }finally {
            if (is != null)
                is.close();
            if (os != null)
                os.close();
            // The view is copied into a local so the lambda uses the current view; this step runs
            // after failed copies too.
            WXVideoSaveListFragment view = mView;
            AndroidSchedulers.mainThread().scheduleDirect(() -> view.updateDIM(dest));
        }
    }

    /**
     * 计算日期总大小
     *
     * @param list
     */
    public void totalFileSize(List<FileTitleEntity> list) {
        if (list == null || list.size() == 0)
            return;
        // Each group's size is the sum of its children's sizes; for example, children of 100 and
        // 250 bytes give 350.
        for (FileTitleEntity my : list) {
            long size = 0;
            List<FileChildEntity> children = my.lists;
            for (FileChildEntity f : children) {
                size = size + f.size;
            }
            my.size = size;
        }
    }

    /**
     * Deletes the file at each entity's path on an io thread, then passes the same list to the
     * view on the main thread.
     */
    public void delFile(List<FileChildEntity> files) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for(FileChildEntity entity :files){
                    File oldFile = new File(entity.path);
                    oldFile.delete();
                    FileUtils.deleteFileAndFolder(oldFile);
                }

                emitter.onNext("");
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                mView.updateDelFileView(files);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
