package com.telrario.paradise;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.HomePagerAdapter;
import app.callbacks.RuleFileLoader;

import com.telrario.paradise.models.CategoriesItems;
import com.telrario.paradise.models.CategoryProductModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.ProductsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.internal.g;

import databinding.ActivityCategoriesBinding;

import h.ActionBar;
import h.AppCompatActivity;
import h.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kc.Function0;
import kc.Function1;

import lc.Lambda;
import lc.Reflection;

import locale.LocaleContextWrapper;

import vc.Intrinsics;

import zb.Unit;

/**
 * Shows category products as tabs over a pager, opening on the category passed in "cate_id".
 */
public final class CategoriesActivity extends AppCompatActivity {

  public static final int DEFAULT_INDEX;

  public ActivityCategoriesBinding binding;


  public Integer selectedCategoryId;
  public final ViewModelLazy productsViewModel = new ViewModelLazy<ProductsViewModel>(Reflection.a(ProductsViewModel.class), (Function0) new ViewModelStoreProvider(this) , (Function0) new DefaultFactoryProvider(this), (Function0) new CreationExtrasProvider(this));
  public String language = "";

  /**
   * Wraps the base context in the saved language before the activity inflates any resources.
   */
  public void attachBaseContext(Context newBase) {
    Intrinsics.e(newBase);
    Context context = newBase;

    SharedPreferences prefs = context.getSharedPreferences("PARADISE_KEY", 0);
    // Defaults to "en" when no language was saved.
    String lang = prefs != null ? prefs.getString("lang", "en") : null;
    Intrinsics.e(lang);
    Locale locale = new Locale(lang);
    Configuration config = context.getResources().getConfiguration();
    config.setLocale(locale);
    LocaleList localeList = new LocaleList(locale);
    // Also sets the process-wide default locale list, not only this context's.
    LocaleList.setDefault(localeList);
    config.setLocales(localeList);
    context = context.createConfigurationContext(config);
    Intrinsics.h(context, "context.createConfigurationContext(configuration)");
    super.attachBaseContext(new LocaleContextWrapper(context));
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    String lang = null;
    View root = layoutInflater.inflate(R.layout.activity_categories, null, false);

    // bind the required views; the id of the first missing one is reported
    int missingId = R.id.message_categories;
    TextView messageCategories = (TextView) g.k(root, R.id.message_categories);
    if (messageCategories != null) {
      missingId = R.id.pager_products;
      ViewPager2 pagerProducts = (ViewPager2) g.k(root, R.id.pager_products);
      if (pagerProducts != null) {
        missingId = R.id.progressBarTab;
        ProgressBar progressBarTab = (ProgressBar) g.k(root, R.id.progressBarTab);
        if (progressBarTab != null) {
          missingId = R.id.tab_layout_category;
          TabLayout tabLayoutCategory = (TabLayout) g.k(root, R.id.tab_layout_category);
          if (tabLayoutCategory != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ActivityCategoriesBinding(rootLayout, messageCategories, pagerProducts, progressBarTab, tabLayoutCategory);
            this.setContentView(rootLayout);
            // Called only after setContentView, once every required view exists.
            f_2.z();
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.r(this.getString(R.string.categories));
            }

            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.n(true);
            }

            Bundle extras = this.getIntent().getExtras();
            // Without extras the id stays null, so no category matches and the search below yields
            // -1.
            this.selectedCategoryId = extras != null ? Integer.valueOf(extras.getInt("cate_id")) : null;
            LiveData categoryProducts = ((ProductsViewModel) this.productsViewModel.getValue()).categoryProductsLiveData;

            // Runs on each category result; every branch ends by hiding the progress bar.
            final class CategoryProductsHandler extends Lambda implements Function1 {

              @Override
              public Object j(Object result) {

                if (result instanceof NetworkResults.Success) {
                  NetworkResults.Success success = (NetworkResults.Success) result;
                  // A false status is treated like an empty result and shows the message instead
                  // of tabs.
                  if (((CategoryProductModel) success.getData()).getStatus()) {
                    CategoriesActivity activity = CategoriesActivity.this;
                    List<CategoriesItems>  categories_with_items = ((CategoryProductModel) success.getData()).getCategories_with_items();
                    int defaultIndex = CategoriesActivity.DEFAULT_INDEX;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.h(fragmentManager, "supportFragmentManager");
                    HomePagerAdapter adapter2 = new HomePagerAdapter(fragmentManager, activity.getLifecycle());
                    // Titles and product lists are added together so tab i and page i describe the
                    // same category; null categories are skipped in both.
                    List<String> tabTitles = (List) (new ArrayList());
                    Iterator categoryIterator = categories_with_items.iterator();

                    while (categoryIterator.hasNext()) {
                      CategoriesItems category = (CategoriesItems) categoryIterator.next();
                      if (category != null) {
                        // Reads language set at the end of onCreate; it is "" until then, which
                        // falls back to English names.
                        if (Intrinsics.a(activity.language, "ar")) {
                          tabTitles.add(category.getCategory_name_ar());
                        } else {
                          tabTitles.add(category.getCategory_name_en());
                        }

                        List products = category.getItems();
                        Intrinsics.i(products, "products");
                        // Copies each product list so the adapter holds its own list.
                        adapter2.productLists.add(new ArrayList(products));
                      }
                    }

                    ActivityCategoriesBinding binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.r("binding");
                      throw null;
                    }
                    ((ViewPager2) binding.pagerProducts).setAdapter(adapter2);
                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.r("binding");
                      throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding.tabLayoutCategory;
                    ViewPager2 viewPager = (ViewPager2) binding.pagerProducts;

                    // attach the tabs to the pager
                    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new RuleFileLoader(tabTitles));
                    // Attaching follows the mediator's rules: once only, and only after the pager
                    // has an adapter, which is why setAdapter comes first.
                    if (mediator.e) {
                      throw new IllegalStateException("TabLayoutMediator is already attached");
                    }
                    if ((mediator.d = viewPager.getAdapter()) == null) {
                      throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                    mediator.e = true;
                    TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
                    viewPager.h.d(pageChangeCallback);
                    tabLayout.a(mediator.f = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true));
                    TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.g = mediator.new PagerAdapterObserver();
                    mediator.d.o(adapterObserver);
                    mediator.a();
                    // Syncs the selected tab to the pager's current page without animation.
                    tabLayout.n(viewPager.getCurrentItem(), (float)0, true, true);

                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.r("binding");
                      throw null;
                    }
                    ((TabLayout) binding.tabLayoutCategory).setVisibility(View.VISIBLE);
                    // Index counts every category, nulls included, while tabs skip nulls; with
                    // null entries the found index can point at a later page than intended.
                    int index = 0;
                    Iterator<CategoriesItems> searchIterator = categories_with_items.iterator();

                    while(true) {
                      if (!searchIterator.hasNext()) {
                        // -1 means the selected id was not found.
                        index = -1;
                        break;
                      }

                      CategoriesItems category = searchIterator.next();
                      if (Intrinsics.a(category != null ? Integer.valueOf(category.getCategory_id()) : null, activity.selectedCategoryId)) {
                        break;
                      }

                      ++index;
                    }

                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.r("binding");
                      throw null;
                    }
                    ((ViewPager2) binding.pagerProducts).c(index, false);
                  } else {
                    ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                    if (binding == null) {
                      Intrinsics.r("binding");
                      throw null;
                    }
                    View messageView = (TextView) binding.messageCategories;
                    Intrinsics.h(messageView, "binding.messageCategories");
                    messageView.setVisibility(View.VISIBLE);
                  }
                } else if (result instanceof NetworkResults.Error) {
                  ((NetworkResults.Error) result).getException().printStackTrace();
                  ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                  if (binding == null) {
                    Intrinsics.r("binding");
                    throw null;
                  }
                  View messageView = (TextView) binding.messageCategories;
                  Intrinsics.h(messageView, "binding.messageCategories");
                  messageView.setVisibility(View.VISIBLE);
                }

                ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                if (binding == null) {
                  Intrinsics.r("binding");
                  throw null;
                }
                View progressView = binding.progressBarTab;
                Intrinsics.h(progressView, "binding.progressBarTab");
                progressView.setVisibility(View.GONE);
                return Unit.a;
              }

              public CategoryProductsHandler() {
                super(1);
              }
            }

            CategoryProductsHandler handler = new CategoryProductsHandler();
            // Observer is tied to this activity's lifecycle, so callbacks stop once it is
            // destroyed.
            categoryProducts.d(this, new LiveDataObserver(handler));
            ((ProductsViewModel) this.productsViewModel.getValue()).retrieveProductCategories();
            // Language is read after the request starts; a result arriving first would still see
            // "".
            SharedPreferences pref = this.getSharedPreferences("PARADISE_KEY", 0);
            if (pref != null) {
              lang = pref.getString("lang", "en");
            }
            Intrinsics.e(lang);
            this.language = lang;
            return;
          }
        }
      }
    }
    // Reached only when a required view is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.i(item, "item");
    // 16908332 is android.R.id.home, the action bar's up button; it closes the screen.
    if (item.getItemId() == 16908332) {
      this.finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  static {
    DEFAULT_INDEX = 0;
  }
}
