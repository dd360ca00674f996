/*
 * Runs the main screen. onCreate inflates the bound layout, attaches a MainViewModel made by the
 * injected factory, and wires the toolbar to the drawer. Each drawer choice swaps a new fragment
 * into mainContentLayout and then closes the drawer. The injected fields must already be set when
 * onCreate runs. supportFragmentInjector hands the same fragment injector to every fragment that
 * asks for one.
 */
package com.evtatec.funnywords;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.evtatec.funnywords.databinding.MainActivityBinding;
import com.evtatec.funnywords.ui.FavorFragment;
import com.evtatec.funnywords.ui.PrivacyPolicyFragment;
import com.evtatec.funnywords.ui.ReadFragment;
import com.evtatec.funnywords.ui.WordsFragment;
import com.evtatec.funnywords.viewmodel.MainViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 主畫面: the drawer opens the words, favourites, read and privacy-policy screens.
 */
public class MainActivity extends AppCompatActivity implements HasSupportFragmentInjector,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate. Every later method reads views through it, so none of them may run
     * before onCreate.
     */
    private MainActivityBinding binding;

    // Set by MainActivityInjector.
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    FirebaseAnalytics analytics;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        // ViewModelProviders returns the same MainViewModel for this activity across configuration
        // changes, and the factory is only used to create it the first time.
        binding.setViewModel(ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class));
        // The toolbar must be the action bar before the toggle below is tied to it.
        setSupportActionBar(binding.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Draws the toggle icon to match the drawer's current open or closed state. It must come
        // after addDrawerListener.
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);

        // 第一次進入顯示單字畫面
        if (savedInstanceState == null) {
            // On recreation this is skipped, because the fragment manager restores the shown
            // fragment by itself.
            binding.navigationView.setCheckedItem(R.id.nav_words);
            showFragment(WordsFragment.newInstance());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every selection builds a new fragment, even when the chosen item is already shown. Ids
        // not listed, including nav_words, fall to the words screen.
        switch (item.getItemId()) {
            case R.id.nav_favor:
                showFragment(FavorFragment.newInstance());
                break;
            case R.id.nav_read:
                showFragment(ReadFragment.newInstance());
                break;
            case R.id.nav_privacy_policy:
                showFragment(PrivacyPolicyFragment.newInstance());
                break;
            default:
                showFragment(WordsFragment.newInstance());
                break;
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true lets the navigation view mark the chosen item as selected.
        return true;
    }

    /**
     * replace removes whatever fragment the container holds. With no back stack entry, Back leaves
     * the activity instead of returning to the earlier screen. commit runs the transaction later,
     * not at once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContentLayout, fragment)
                .commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns null until MainActivityInjector has set the field.
        return fragmentInjector;
    }
}
