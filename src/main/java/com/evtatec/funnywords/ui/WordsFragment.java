/*
 * Shows one word at a time from WordsViewModel, with a favor toggle, a next button and an
 * interstitial ad. onCreateView builds the binding and starts loading the ad; onActivityCreated
 * gets the view model, loads the first word and wires the buttons. loadWords asks for a word of
 * the read round stored in AppPreferences. An empty result advances the round and retries. A word
 * updates the text and the heart icon and counts toward the ad limit. The word counter and the
 * round live in preferences, so they outlast the fragment.
 */
package com.evtatec.funnywords.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.AppPreferences;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.databinding.WordsFragmentBinding;
import com.evtatec.funnywords.listener.Injectable;
import com.evtatec.funnywords.viewmodel.WordsViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 查詢結果主畫面
 */
public class WordsFragment extends Fragment implements Injectable {

    /**
     * Created in onCreateView and read by onSuccess and both click handlers, so those must run
     * after the view exists.
     */
    private WordsFragmentBinding binding;
    private WordsViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AdRequest adRequest;
    /**
     * Built per view in onCreateView rather than injected; onSuccess shows it only once it has
     * finished loading.
     */
    InterstitialAd interstitialAd;
    @Inject
    FirebaseAnalytics analytics;

    // 載入插頁廣告
    private void loadInterstitialAd() { interstitialAd.loadAd(adRequest); }

    // 取得下一個單字
    private void loadWords() {

        // Requests a word of the stored read round, so the round is kept in preferences, not in
        // the fragment.
        viewModel
                .loadWord(AppPreferences.getInstance(getActivity()).getReadRound())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableMaybeObserver<Word>() {
                    @Override
                    public void onComplete() {
                        // No word of this round is left: the stored read round goes up by one and
                        // the load runs again, so the next pass asks for the following round.
                        Timber.d("onComplete");
                        AppPreferences.getInstance(getActivity()).setReadRound(
                                AppPreferences.getInstance(getActivity()).getReadRound() + 1);
                        // If the next round is empty too, this repeats, raising the stored round
                        // by one on each pass until a word arrives or an error stops it.
                        WordsFragment.this.loadWords();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged; the shown text, word and counters stay as they
                        // were.
                        Timber.d("onError");
                    }

                    @Override
                    public void onSuccess(Word word) {
                        Timber.d("onSuccess");
                        Timber.d("load:" + word.contentTw);

                        // Kept on the view model so the favor button can act on it; it stays null
                        // until the first success, which the click handler checks.
                        viewModel.word = word;

                        // 更新文字內容
                        if(Locale.getDefault().getCountry().equals("CN"))
                            viewModel.text.set(word.contentCn);
                        else
                            viewModel.text.set(word.contentTw);

                        // 根據紀錄來設定是否為愛心
                        viewModel.updateReadCount(AppPreferences.getInstance(getActivity()).getReadRound()+1);
                        // The icon follows the word's stored favor state, so a word already marked
                        // shows the filled heart.
                        if (word.isFavor) binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_red_500_36dp);
                        else binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_border_red_500_36dp);

                        // 計數顯示廣告
                        AppPreferences.getInstance(getActivity()).setWordsSinceInterstitial(
                                AppPreferences.getInstance(getActivity()).getWordsSinceInterstitial() + 1);
                        // Example: with a limit of 5, the fifth word brings the count to 5 and
                        // shows the ad if loaded; if not loaded, the count keeps rising and each
                        // later word retries.
                        if( AppPreferences.getInstance(getActivity()).getWordsSinceInterstitial() >=
                                AppPreferences.getInstance(getActivity()).getInterstitialLimit()){

                            // 顯示廣告
                            if (interstitialAd.isLoaded()) {
                                // The count resets only when an ad was really shown.
                                interstitialAd.show();

                                // 計數歸零
                                AppPreferences.getInstance(getActivity()).setWordsSinceInterstitial(0);
                            }
                        }
                    }
                });
    }

    public static WordsFragment newInstance() {
        return new WordsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WordsFragmentBinding.inflate(inflater, container, false);

        // 廣告 Init
        interstitialAd = new InterstitialAd(getActivity());
        // The ad unit id comes from string resources.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            // The next ad starts loading as soon as one closes, so it can be ready by the next
            // time the limit is reached.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadInterstitialAd();
            }

        });
        // The first ad starts loading together with the view, before any word is counted.
        loadInterstitialAd();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment through the injected factory; it must exist before loadWords,
        // whose callback writes to it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WordsViewModel.class);
        binding.setViewModel(viewModel);

        // 取得第1筆
        loadWords();

        // 設定 下一個單字 按下後的處理
        binding.btnNextWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 取得下一個單字
                loadWords();

                // 文字檢視位置要移到頂端
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                // fullScroll jumps to the top and smoothScrollTo(0, 0) also moves the scroll
                // position back to the origin, so the new word starts at its first line.
                binding.scrollView.smoothScrollTo(0, 0);

                // Logs an event named by a string resource, with no parameters.
                analytics.logEvent(WordsFragment.this.getResources()
                        .getString(R.string.log_next_words_btn_click), null);
            }
        });

        // 設定 愛心 按下後的處理
        binding.btnUpdateFavorStatus.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Clicks before the first word arrives do nothing.
                if(viewModel.word != null){

                    viewModel.toggleFavor();

                    // isFavor is read after toggleFavor, so the icon and event match the state
                    // after the toggle.
                    if(viewModel.word.isFavor){
                        binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_red_500_36dp);
                        analytics.logEvent(WordsFragment.this.getResources()
                                .getString(R.string.log_add_to_favor), null);
                    }
                    else {
                        binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_border_red_500_36dp);
                        analytics.logEvent(WordsFragment.this.getResources()
                                .getString(R.string.log_remove_from_favor), null);
                    }
                }
            }
        });
    }
}
