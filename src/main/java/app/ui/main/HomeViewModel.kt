/*
 * Holds home-screen state and one-shot UI events as RxJava subjects, and loads home and result
 * data through HomeService. Values that describe the screen, such as the title, menu, home cover,
 * results and language, are BehaviorSubjects. Clicks, page openings and loaded announcement or
 * partnership lists are PublishSubjects. loadHome and loadResults both emit LOADING on the
 * inherited loadingState before calling the inherited request with dispatcher objects built around
 * this view model. addMenuItemForKey fills a menu list supplied by the caller from session data.
 */
package app.ui.main

import android.app.Application

import com.evneren.yeslotto4d.base.BaseWebViewModel
import com.evneren.yeslotto4d.module.home.model.HomeMenuModel
import com.evneren.yeslotto4d.server.response.Announcements
import com.evneren.yeslotto4d.server.response.EventProduct
import com.evneren.yeslotto4d.server.response.HomeCover
import com.evneren.yeslotto4d.server.response.LotteryResultCover
import com.evneren.yeslotto4d.server.response.Partnership

import java.util.ArrayList

import app.api.HomeService
import app.base.BaseViewModel
import app.base.LoadingState
import app.constant.MenuDestination
import app.constant.MenuKey
import app.manager.EventSubscribeManager
import app.manager.SessionManager
import app.network.ApiClient
import app.repository.HomeRepository
import app.repository.WalletRepository
import app.util.SubjectFactory
import subjects.emit
import core.ActionEvent

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomeViewModel(
    application: Application,
    val homeRepo: HomeRepository,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {
  /**
   * The only state subject given a starting value, false. The others hold nothing until their
   * first emit.
   */
  val isLoading: BehaviorSubject<Boolean> = SubjectFactory.stateSubjectOf(false)

  val titleText: BehaviorSubject<String> = SubjectFactory.stateSubject()

  val menuItems: BehaviorSubject<ArrayList<HomeMenuModel>> = SubjectFactory.stateSubject()

  val homeCover: BehaviorSubject<HomeCover> = SubjectFactory.stateSubject()
  val lotteryResult: BehaviorSubject<LotteryResultCover> = SubjectFactory.stateSubject()

  val eventProducts: BehaviorSubject<ArrayList<EventProduct>> = SubjectFactory.stateSubject()

  val languageText: BehaviorSubject<String> = SubjectFactory.stateSubject()

  /**
   * Event subjects replay nothing, so only subscribers present at emit time receive a value.
   */
  val eventSelected: PublishSubject<EventProduct> = SubjectFactory.eventSubject()
  val announcementsLoaded: PublishSubject<ArrayList<Announcements>> = SubjectFactory.eventSubject()

  val refreshTrigger: PublishSubject<Unit> = SubjectFactory.eventSubject()

  val depositClick: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val historyClick: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val transferClick: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val withdrawClick: PublishSubject<Unit> = SubjectFactory.eventSubject()

  val webPageOpened: PublishSubject<BaseWebViewModel> = SubjectFactory.eventSubject()

  val partnershipsLoaded: PublishSubject<ArrayList<Partnership>> = SubjectFactory.eventSubject()

  fun addMenuItemForKey(
    menu: ArrayList<HomeMenuModel>,
    key: MenuKey,
    width: Int,
    height: Int,
    origin: MenuDestination,
  ) {
    // Adds at most one entry. It takes the first session entry whose key equals key.key, and
    // returns at once if there is none. The entry is added only when the match has both a
    // non-empty key and a non-empty url. The added model is still built from width, height and
    // origin alone. For example, a match whose url is null adds nothing.
    val menuObj = sessionManager.getOthers().firstOrNull { it?.key == key.key } ?: return
    if (!menuObj.key.isNullOrEmpty() && !menuObj.url.isNullOrEmpty()) {
      menu.add(HomeMenuModel(width, height, origin))
    }
  }

  fun loadHome() {
    loadingState.emit(LoadingState.LOADING)
    // LOADING is emitted before the request starts. The outcome goes to the two dispatchers built
    // with selector 2.
    request(ApiClient.createService(HomeService::class.java, 60L).getHome(),
        ResponseDispatcher(this, 2),
        ResultDispatcher(this, 2))
  }

  fun loadResults() {
    loadingState.emit(LoadingState.LOADING)
    // Same pattern as loadHome, but with dispatchers built with selector 0.
    request(ApiClient.createService(HomeService::class.java, 60L).getResults(),
        ResultDispatcher(this, 0),
        ErrorDispatcher(this, 0))
  }

  // The menu's signals: a page to open, or the login a bet or orders item asks for without a token.
  val openBetOne: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val openBetTwo: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val openBetThree: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val openOrders: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val openMenuPage: PublishSubject<Unit> = SubjectFactory.eventSubject()
  val actionEvent: PublishSubject<ActionEvent> = SubjectFactory.eventSubject()
}
