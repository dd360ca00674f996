/*
 * Lists the words already read in a RecyclerView. The binding is inflated in onCreateView. In
 * onActivityCreated the view model comes from the injected factory, and its read-words query runs
 * on an IO thread, with results delivered on the main thread to a new WordsAdapter.
 * ReadFragmentInjector fills the package-private viewModelFactory and analytics before
 * onActivityCreated uses them.
 */
package com.evtatec.funnywords.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtatec.funnywords.databinding.ReadFragmentBinding;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.listener.Injectable;
import com.evtatec.funnywords.ui.adapter.WordsAdapter;
import com.evtatec.funnywords.viewmodel.ReadViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ReadFragment extends Fragment implements Injectable {
    private ReadViewModel viewModel;
    private ReadFragmentBinding binding;
    private WordsAdapter adapter;
    /**
     * Cleared rather than disposed when the view goes, so it can still hold the subscription for a
     * recreated view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    ViewModelProvider.Factory viewModelFactory;
    FirebaseAnalytics analytics;

    public static ReadFragment newInstance() {
        return new ReadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReadFragmentBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same ReadViewModel survives a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadViewModel.class);
        binding.setViewModel(viewModel);
        // The query runs on Schedulers.io(), and the callbacks below run on the main thread, so
        // they can update the RecyclerView directly.
        disposables.add(viewModel.getReadWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableMaybeObserver<List<Word>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("onError");

                    }

                    @Override
                    public void onSuccess(List<Word> wordsList) {
                        Timber.d("onSuccess");
                        Timber.d("wordsList size:"+wordsList.size());

                        // Each result replaces the adapter, passing along the view model and
                        // analytics; an empty list yields an empty adapter.
                        adapter = new WordsAdapter(getActivity(), wordsList, viewModel, analytics);
                        binding.recyclerView.setAdapter(adapter);


                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");

                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending query so its callback never reaches the destroyed view. A new view
        // queries again in onActivityCreated.
        disposables.clear();
    }
}
