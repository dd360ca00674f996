/*
 * Turns a list of Word items into WordItemBinding rows, each with favor, copy and share buttons.
 * Each bind sets the content and icon through ViewHolder.bind and installs fresh click handlers.
 * Favor clicks behave by view model type. With FavorViewModel the row is removed. With
 * ReadViewModel the word is updated in place. Either way the new state is saved on a new thread.
 * Text uses contentCn when the default locale's country is "CN", otherwise contentTw.
 */
package com.evtatec.funnywords.ui.adapter;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.databinding.WordItemBinding;
import com.evtatec.funnywords.util.ShareUtils;
import com.evtatec.funnywords.util.Toaster;
import com.evtatec.funnywords.viewmodel.FavorViewModel;
import com.evtatec.funnywords.viewmodel.ReadViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

/**
 * RecycleView 資料轉換至 View
 */
public class WordsAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * Held by reference and changed in place by removeItem and the favor handler.
   */
  private List<Word> items;
  /**
   * Only its runtime type matters here; any type other than the two checked only changes the icon
   * and logs.
   */
  private ViewModel viewModel;
  private FirebaseAnalytics analytics;

  public WordsAdapter(Context context, List<Word> items, ViewModel viewModel, FirebaseAnalytics analytics) {
    this.context = context;
    this.items = items;
    this.viewModel = viewModel;
    this.analytics = analytics;
  }

  @Override
  public int getItemCount() {
    // A null list shows as zero rows.
    return items == null ? 0 : items.size();
  }

  /**
   * Not an override; onCreateViewHolder delegates here.
   */
  public ViewHolder createHolder(ViewGroup parent, int viewType) {
    WordItemBinding listItemBinding = WordItemBinding.inflate(LayoutInflater.from(parent.getContext()),
        parent, false);
    return new ViewHolder(listItemBinding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  /**
   * Listeners are set again on every bind, replacing those left from the holder's previous row.
   */
  public void bindItem(final ViewHolder holder, final int position) {
    final Word word = items.get(position);
    // Fixed at bind time as the opposite of the current state: a word not marked gives favor =
    // true, so a click fills the heart and saves true.
    final boolean favor = ! word.isFavor;

    // 設定 愛心 按下後的處理
    holder.binding.btnUpdateFavorStatus.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {

        if(favor){
          holder.binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_red_500_36dp);
          analytics.logEvent(WordsAdapter.this.context.getResources()
                  .getString(R.string.log_add_to_favor), null);
        }
        else {
          holder.binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_border_red_500_36dp);
          analytics.logEvent(WordsAdapter.this.context.getResources()
                  .getString(R.string.log_remove_from_favor), null);
        }

        // 愛心頁面
        if(WordsAdapter.this.viewModel instanceof FavorViewModel){

          // 把最愛狀態存入 DB
          new Thread(new Runnable() {
            @Override
            public void run() {
              ((FavorViewModel)WordsAdapter.this.viewModel).setFavor(word.id, favor, System.currentTimeMillis());
            }
          }).start();

          // 移除這個欄位
          removeItem(position);
        }
        else if(WordsAdapter.this.viewModel instanceof ReadViewModel){

          // 把最愛狀態存入 DB
          new Thread(new Runnable() {
            @Override
            public void run() {
              ((ReadViewModel)WordsAdapter.this.viewModel).setFavor(word.id, favor, System.currentTimeMillis());
            }
          }).start();

          // 更新 Word 欄位唷
          items.get(position).isFavor = favor;

          // 更新畫面
          notifyDataSetChanged();
        }
      }
    });

    // 設定 複製 按下後的處理
    holder.binding.btnCopy.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        if(Locale.getDefault().getCountry().equals("CN"))
          ShareUtils.copyToClipboard(WordsAdapter.this.context, word.contentCn);
        else
          ShareUtils.copyToClipboard(WordsAdapter.this.context, word.contentTw);
        Toaster.showToast(WordsAdapter.this.context, R.string.alert_copy_to_clipboard_already);
        analytics.logEvent(WordsAdapter.this.context.getResources()
                .getString(R.string.log_copy_btn_click), null);
      }
    });

    // 設定 分享 按下後的處理
    holder.binding.btnShare.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        if(Locale.getDefault().getCountry().equals("CN"))
          ShareUtils.shareText(WordsAdapter.this.context, word.contentCn);
        else
          ShareUtils.shareText(WordsAdapter.this.context, word.contentTw);
        Toaster.showToast(WordsAdapter.this.context, R.string.alert_fb_share_notice);
        analytics.logEvent(WordsAdapter.this.context.getResources()
                .getString(R.string.log_share_btn_click), null);
      }
    });

    // Runs after the listeners are set and fills the row's content and icon.
    holder.bind(word);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  // 移除指定欄位
  public void removeItem(int position) {
    // The full notifyDataSetChanged after notifyItemRemoved rebinds every row, so each handler
    // captures its new position in the shortened list.
    this.items.remove(position);
    notifyItemRemoved(position);
    notifyDataSetChanged();
  }

  /**
   * ViewHolder
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private final WordItemBinding binding;

    ViewHolder(WordItemBinding b) {
      super(b.getRoot());
      binding = b;
    }

    void bind(Word word) {

      binding.setWord(word);

      // 愛心的表現
      if (word.isFavor) binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_red_500_36dp);
      else binding.btnUpdateFavorStatus.setImageResource(R.drawable.ic_favorite_border_red_500_36dp);

      if(Locale.getDefault().getCountry().equals("CN")) binding.tvContent.setText(word.contentCn);
      else binding.tvContent.setText(word.contentTw);

      // Applies the binding now instead of on the next frame, so the row shows this word before it
      // is measured.
      binding.executePendingBindings();
    }

  }

}
