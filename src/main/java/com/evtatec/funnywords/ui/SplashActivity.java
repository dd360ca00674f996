/*
 * Runs app startup: fetches version data, saves the interstitial limit and store link, then either
 * offers an update or moves on. A failed request, a missing body, a missing package entry or a
 * versionCode that is not newer all lead to goToMain. On first launch, goToMain imports the word
 * lists from raw resources on a new thread and calls itself again once the import flag is set.
 * That second call starts MainActivity and finishes the splash. SplashActivityInjector must set
 * viewModelFactory before onCreate looks up the view model.
 */
package com.evtatec.funnywords.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.AppPreferences;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.data.pojo.version.Version;
import com.evtatec.funnywords.databinding.SplashBinding;
import com.evtatec.funnywords.listener.Injectable;
import com.evtatec.funnywords.util.Toaster;
import com.evtatec.funnywords.viewmodel.SplashViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.util.Scanner;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity implements Injectable{
    private SplashViewModel viewModel;
    /**
     * Disposed in onDestroy, so a version response that arrives after the activity is destroyed is
     * dropped.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private SplashBinding binding;

    ViewModelProvider.Factory viewModelFactory;

    private void checkVersion() {
        // The request runs on an IO thread, and both callbacks run on the main thread, where the
        // dialog is shown and activities are started.
        disposables.add(viewModel.fetchVersion("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<Version>>() {
            @Override
            public void onSuccess(Response<Version> response) {
                int code = response.code();
                Version version = response.body();
                Timber.d("code:"+code);
                // An error status such as 404 or 500 has no body, and startup goes on as it does
                // when the request fails.
                if (version == null) {
                    goToMain();
                    return;
                }
                Timber.d("body:"+version.getData().toString());
                // Both values are saved before the version comparison, so the store link is
                // already stored if the update dialog's yes button reads it.
                AppPreferences.getInstance(getApplicationContext()).setInterstitialLimit(version.getData().getInterstitialLimit());
                AppPreferences.getInstance(getApplicationContext()).setStoreUrl(version.getData().getLink());

                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // Only a strictly newer server versionCode offers an update; for example,
                    // server 12 against installed 12 goes on to goToMain.
                    if(version.getData().getVersionCode() > pInfo.versionCode){

                        showUpdateDialog();
                    } else {
                        goToMain();
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    goToMain();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                goToMain();
            }
        }));
    }

    private void showUpdateDialog(){
        // Once the activity is finishing, no dialog is shown and startup goes no further from
        // here.
        if (!isFinishing()) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(R.string.alert_update_dialog_title)
                    .setMessage(R.string.alert_update_dialog_content)
                    .setPositiveButton(R.string.common_yes,  new DialogInterface.OnClickListener() {
                        // Yes opens the saved store link with ACTION_VIEW and does not call
                        // goToMain. If no app can handle the link, ActivityNotFoundException is
                        // caught and a toast explains it.
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppPreferences.getInstance(getApplicationContext()).getStoreUrl()));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e){
                                e.printStackTrace();
                                Toaster.showToast(getApplicationContext(), R.string.alert_no_google_play_store);
                            }

                        }
                    })
                    .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            goToMain();
                        }
                    })
                    .show();
        }
    }

    private void goToMain(){
        // The import flag stays below 1 until loadWords finishes and sets it to 1; until then,
        // startup imports instead of opening MainActivity.
        if (AppPreferences.getInstance(getApplicationContext()).getWordsImported() < 1) {
            // The import reads both raw files and saves a word per line, so it runs on its own
            // thread rather than the main thread.
            Thread loadWordsThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadWords();
                }
            });

            loadWordsThread.start();
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MainActivity.class);
            SplashActivity.this.startActivity(intent);
            SplashActivity.this.finish();
        }
    }

    private void loadWords(){
        Timber.d("updateWordsData");
        Scanner scannerTw = new Scanner(getResources().openRawResource(R.raw.words_tw));
        while (scannerTw.hasNextLine()) {
            String line = scannerTw.nextLine();
            Timber.d(line);
            // Line breaks in the file are written as the two characters backslash and n, and
            // replace turns them into real newlines. Each line becomes a word with read count 0
            // that is not a favourite.
            Word word = new Word(line.replace("\\n","\n"), 0, false);
            viewModel.saveWord(word);
        }
        scannerTw.close();

        // Each line of words_cn belongs to the word with the same 1-based id
        long wordsCount = 1;
        Scanner scannerCn = new Scanner(getResources().openRawResource(R.raw.words_cn));

        while (scannerCn.hasNextLine()) {
            String line = scannerCn.nextLine();
            Timber.d(line);
            viewModel.saveContentCn(wordsCount, line.replace("\\n","\n"));
            wordsCount++;
        }

        // wordsCount is incremented after the last line, so one is subtracted; an empty file logs
        // 0.
        Timber.d("words count:"+(wordsCount-1));

        scannerCn.close();

        // Set only after both files have been read, so an import that stops before this line runs
        // again on the next launch.
        AppPreferences.getInstance(getApplicationContext()).setWordsImported(1);

        // goToMain now takes the else branch and starts MainActivity, from this background thread.
        goToMain();


    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        // The view model obtained here is used later by checkVersion and loadWords, so the factory
        // must already be injected.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        binding.setViewModel(viewModel);
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose rather than clear, since nothing subscribes again after the activity is
        // destroyed.
        disposables.dispose();
    }
}
