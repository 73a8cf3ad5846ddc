/*
 * Opens the weather database through the generated DaoMaster helper and adds migrations keyed on
 * the old schema version. onUpgrade calls the parent first, then, only when the version rises,
 * runs a switch whose cases fall through, so a version-1 database gets every later step in order.
 * The version-1 step executes an asset script line by line; the version-2 step runs two fixed
 * statements; each uses its own transaction on the same Database handle.
 */
package com.quatatec.cleanking.ui.main.bean.weatherdao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quatatec.cleanking.bean.weatherdao.DaoMaster;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.greenrobot.greendao.database.Database;
import ad.log.core.StringDecoder;

public class UpgradeSQLiteOpenHelper extends DaoMaster.OpenHelper {
    private Context mContext;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public UpgradeSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        mContext = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Equal versions and downgrades skip every step; an old version of 3 or higher matches no
        // case and also changes nothing.
        if (newVersion > oldVersion) {
            switch (oldVersion) {
                case 1:
                    // Runs the bundled SQL script line by line inside the upgrade's transaction
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            // Observable.create with no scheduler runs subscribe on the calling
                            // thread, so the script finishes before control falls through to case
                            // 2.
                            InputStream inputStream = null;
                            InputStreamReader inputStreamReader = null;
                            BufferedReader bufferedReader = null;
                            try {
                                db.beginTransaction();
                                inputStream = mContext.getAssets().open(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                inputStreamReader = new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                bufferedReader = new BufferedReader(inputStreamReader);
                                String line;
                                // Each non-empty line goes to execSQL as one statement, so a
                                // statement split across lines would fail; empty lines are
                                // skipped.
                                while ((line = bufferedReader.readLine()) != null) {
                                    if (!TextUtils.isEmpty(line)) {
                                        db.execSQL(line);
                                    }
                                }
                                // Reached only when every line ran; if an exception is caught
                                // first, this is skipped and endTransaction discards the block's
                                // changes instead of committing them.
                                db.setTransactionSuccessful();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Placed in finally so the transaction begun above is ended even
                                // when opening the asset fails.
                                db.endTransaction();
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (inputStreamReader != null) {
                                        inputStreamReader.close();
                                    }
                                    if (bufferedReader != null) {
                                        bufferedReader.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean){ }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable)  {

                                }
                            });
                    // falls through
                case 2:
                    // Reached directly from version 2 and by falling through from version 1; for
                    // example, upgrading 1 to 3 runs the script and then these two statements.
                    db.beginTransaction();
                    String s0 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    db.execSQL(s0);
                    db.execSQL(s1);
                    db.setTransactionSuccessful();
                    db.endTransaction();
            }
        }
    }

    private void insertUpgradeVersion2Data() {
    }

}
