/*
 * Shows one word card per page in a swipeable pager and lets the user jump to a word by typing it
 * in the toolbar search box. The category id, level id and title come in through the arguments
 * bundle from newInstance and are read back in onCreate. Once the view exists, the fragment
 * attaches to the presenter and asks it to load words. The presenter answers through showWords,
 * which installs a fresh WordCardPagerAdapter. Each search keystroke scans that adapter's list on
 * the disk executor, then scrolls the pager on the main-thread executor.
 */
package cn.talvoza.study.ui.word

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.talvoza.study.R
import cn.talvoza.study.data.AppExecutors
import cn.talvoza.study.data.net.ApiResponses
import cn.talvoza.study.ui.base.BaseFragment
import javax.inject.Inject
import org.jetbrains.anko.find

class WordCardPagerFragment : BaseFragment(), WordListContract.WordListView {

    @Inject
    lateinit var presenter: WordListContract.Presenter

    @Inject
    lateinit var appExecutors: AppExecutors

    private var wordCategoryId: Int = 0
    private var wordLevelId: Int = 0
    private var searchView: SearchView? = null
    private var title: String = ""

    /**
     * The ids and title are stored in the arguments bundle so onCreate can read them back under
     * the same three keys.
     */
    companion object {
        fun newInstance(wordCategoryId: Int, wordLevelId: Int, title: String): WordCardPagerFragment {
            val fragment = WordCardPagerFragment()
            val args = Bundle()
            args.putInt("wordCategoryId", wordCategoryId)
            args.putInt("wordLevelId", wordLevelId)
            args.putString("title", title)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, and the safe call only guards against a
        // missing bundle, so an absent id ends up as 0.
        arguments?.getInt("wordLevelId")?.let {
            this.wordLevelId = it
        }
        arguments?.getInt("wordCategoryId")?.let {
            this.wordCategoryId = it
        }
        arguments?.let {
            this.title = it.getString("title")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts density-independent units to pixels: on a device with density 2.0, the 40dp
        // padding becomes 80px and the 20dp page gap becomes 40px.
        val sidePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40.0f, resources.displayMetrics
        ).toInt()

        val pageMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20.0f, resources.displayMetrics
        ).toInt()
        requireView().find<ViewPager>(R.id.viewPager).setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
        requireView().find<ViewPager>(R.id.viewPager).pageMargin = pageMargin
        requireView().find<Toolbar>(R.id.toolbar_base).title = title
        requireView().find<Toolbar>(R.id.toolbar_base).visibility = View.VISIBLE
        requireView().find<Toolbar>(R.id.toolbar_base).inflateMenu(R.menu.menu_search)
        // The search view is the action view of the menu item inflated on the line above, so this
        // lookup has to come after inflateMenu.
        searchView = requireView().find<Toolbar>(R.id.toolbar_base).menu.findItem(R.id.action_search).actionView as SearchView
        searchView?.setOnQueryTextListener(SearchQueryListener(searchView!!, this))
        requireView().find<Toolbar>(R.id.toolbar_base).setNavigationOnClickListener { activity!!.onBackPressed() }
        // The view is attached before loading so that the presenter's showWords callback has a
        // fragment to render into.
        presenter.attachView(this)
        presenter.loadWords(wordCategoryId, wordLevelId)
    }

    /**
     * An expanded search box is collapsed first and false is returned, instead of handing the
     * press to the base class.
     */
    override fun onBackPressed(): Boolean {
        if (!searchView!!.isIconified) {
            searchView!!.onActionViewCollapsed()
            return false
        }
        return super.onBackPressed()
    }

    /**
     * Every call replaces the adapter, and a null response produces a pager with zero pages.
     */
    override fun showWords(wordLevelResponse: ApiResponses.WordLevelResponse?) {
        val adapter = WordCardPagerAdapter(wordLevelResponse)
        requireView().find<ViewPager>(R.id.viewPager).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    class WordCardPagerAdapter(val words: ApiResponses.WordLevelResponse?) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Positions run from 0 to getCount minus 1, so the list is non-null whenever a page is
            // requested.
            val word = words?.wordLevelList!![position]
            val itemView = LayoutInflater.from(container.context).inflate(R.layout.list_item_word_card, container, false)
            itemView.find<AppCompatTextView>(R.id.word_name).text = word.word
            itemView.find<AppCompatTextView>(R.id.word_explain).text = Html.fromHtml(word.explain)
            // Each text field is hidden when its source string is empty, so a card shows only the
            // sections that have content.
            itemView.find<AppCompatTextView>(R.id.word_explain).visibility = if (TextUtils.isEmpty(word.explain)) View.GONE else View.VISIBLE
            itemView.find<AppCompatTextView>(R.id.word_explain_eng).text = Html.fromHtml(word.engExplain)
            itemView.find<AppCompatTextView>(R.id.word_explain_eng).visibility = if (TextUtils.isEmpty(word.engExplain)) View.GONE else View.VISIBLE
            itemView.find<AppCompatTextView>(R.id.word_example).text = Html.fromHtml(word.example)
            itemView.find<AppCompatTextView>(R.id.word_example).visibility = if (TextUtils.isEmpty(word.example)) View.GONE else View.VISIBLE
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * instantiateItem returns the page view itself as the key, so identity comparison is
         * enough here.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return words?.wordLevelList?.size ?: 0
        }
    }

    /**
     * Both callbacks return false, which leaves SearchView's default handling of the event in
     * place.
     */
    private class SearchQueryListener(private val searchView: SearchView, val fragment: WordCardPagerFragment) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            if (!searchView.isIconified) {
                searchView.isIconified = true
            }
            searchView.onActionViewCollapsed()
            return false
        }

        override fun onQueryTextChange(s: String): Boolean {
            if (!TextUtils.isEmpty(s)) {
                // The scan of the word list is posted to the disk executor, and an empty query is
                // skipped.
                fragment.appExecutors.diskIO().execute(SearchQueryRunnable(this, s))
            }
            return false
        }

        class SearchQueryRunnable(val listener: SearchQueryListener, val query: String) : Runnable {
            class ScrollToPositionRunnable(val position: Int, val runnable: SearchQueryRunnable) : Runnable {
                override fun run() {
                    // Jumps without animation so that each keystroke moves straight to the
                    // matching card.
                    runnable.listener.fragment.requireView().find<ViewPager>(R.id.viewPager).setCurrentItem(position, false)
                }
            }

            /**
             * Finds the first word that matches the whole query, ignoring case, and stops there.
             * For example, with words apple, Book, book and the query "BOOK", index 1 is posted to
             * the main-thread executor.
             */
            override fun run() {
                val adapter = (listener.fragment.requireView().find<ViewPager>(R.id.viewPager).adapter as WordCardPagerAdapter)
                if (adapter.words?.wordLevelList != null) {
                    for (i in 0..(adapter.words.wordLevelList!!.size - 1)) {
                        if (adapter.words.wordLevelList!![i].word.equals(query, ignoreCase = true)) {
                            listener.fragment.appExecutors.mainThread().execute(ScrollToPositionRunnable(i, this))
                            break
                        }
                    }
                }
            }
        }
    }

}
