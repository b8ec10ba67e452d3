/*
 * Builds objects selected by an integer id through one two-argument function object. Every id from
 * 1 up acts as a Koin definition body: p1 is the resolving Scope, p2 the ParametersHolder, and the
 * branch returns a new instance whose constructor arguments are fetched from that scope by class
 * with no qualifier. Id 0 instead acts as a fold step over CoroutineContext elements. Every branch
 * casts its arguments, so a caller must pass the types that its id expects or a ClassCastException
 * is thrown before anything is built.
 */
package app.di

import android.app.Application
import android.content.Context
import betting.AccountViewModel
import betting.BetViewModel
import betting.UserViewModel
import betting.WalletViewModel
import cache.DataCache
import com.evneren.yeslotto4d.base.BaseApplication
import datasource.AppConfig
import datasource.DatabaseStore
import datasource.LocalDataSource
import datasource.NetworkClient
import datasource.PreferencesStore
import datasource.RemoteDataSource
import datasource.SessionStore
import datasource.SettingsStore
import datasource.TokenStore
import draw.DrawDetailViewModel
import draw.DrawHistoryViewModel
import draw.DrawListViewModel
import draw.DrawViewModel
import history.HistoryViewModel
import app.ui.main.HomeViewModel
import app.ui.main.LotteryResultViewModel
import kotlin.coroutines.CoroutineContext
import login.AuthViewModel
import login.LoginViewModel
import network.HttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentViewModel
import profile.ProfileOptionsViewModel
import profile.ProfileSettingsViewModel
import profile.ProfileViewModel
import repository.AuthRepository
import repository.BetRepository
import repository.ConfigRepository
import repository.HistoryRepository
import repository.PannedRepository
import repository.UserRepository
import repository.WalletRepository

// Shared body for the Koin definitions; dispatchId selects which one is built.
// Case 0 joins coroutine context elements into a comma-separated string.
class KoinDefinitionDispatcher(val dispatchId: Int) : (Any?, Any?) -> Any? {
    /**
     * The result is untyped, so the Koin definition that calls this must cast it back to the class
     * that its dispatchId produces; a mismatch between the registered type and the id would
     * surface only at resolution time.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // There is no range check: ids 0 through 24 have their own branches, and every other
        // value, negative ones included, falls into the else branch, so both 25 and -1 yield a
        // DataCache.
        return when (dispatchId) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Worked example: folding elements A then B from an empty accumulator gives "A" on
                // the first step (no leading separator) and "A, B" on the second.
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs nothing from the scope, so this branch cannot fail on a missing binding.
                ConfigRepository()
            }
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Each scope.get with null qualifier and null parameters resolves the default
                // definition for that class. Named arguments are evaluated in the order written,
                // so Application is resolved first, and a missing later binding throws after the
                // earlier ones have already been resolved.
                HistoryViewModel(application = scope.get<Application>(Application::class, null, null), historyRepository = scope.get<HistoryRepository>(HistoryRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Besides the stores shared with the other view models, this branch also needs
                // AppConfig and WalletRepository to be bound.
                WalletViewModel(application = scope.get<Application>(Application::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), walletRepository = scope.get<WalletRepository>(WalletRepository::class, null, null), appConfig = scope.get<AppConfig>(AppConfig::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            4 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs AuthRepository and TokenStore, the same pair that the LoginViewModel
                // branch below resolves.
                AuthViewModel(application = scope.get<Application>(Application::class, null, null), authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null), tokenStore = scope.get<TokenStore>(TokenStore::class, null, null))
            }
            5 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs UserRepository, which is also resolved by the UserViewModel branch.
                ProfileViewModel(application = scope.get<Application>(Application::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), userRepository = scope.get<UserRepository>(UserRepository::class, null, null))
            }
            6 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                LoginViewModel(application = scope.get<Application>(Application::class, null, null), authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null), tokenStore = scope.get<TokenStore>(TokenStore::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            7 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Pulls six dependencies, including both ConfigRepository (built with no arguments
                // in branch 1) and AppConfig.
                PaymentViewModel(application = scope.get<Application>(Application::class, null, null), configRepository = scope.get<ConfigRepository>(ConfigRepository::class, null, null), authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), appConfig = scope.get<AppConfig>(AppConfig::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            8 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs only Application and SettingsStore, the same pair as
                // ProfileOptionsViewModel.
                ProfileSettingsViewModel(application = scope.get<Application>(Application::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            9 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                UserViewModel(application = scope.get<Application>(Application::class, null, null), userRepository = scope.get<UserRepository>(UserRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            10 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The draw view models in branches 10, 11, 13 and 15 all need PannedRepository
                // together with SettingsStore.
                DrawHistoryViewModel(application = scope.get<Application>(Application::class, null, null), pannedRepository = scope.get<PannedRepository>(PannedRepository::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            11 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                DrawViewModel(application = scope.get<Application>(Application::class, null, null), pannedRepository = scope.get<PannedRepository>(PannedRepository::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            12 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                ProfileOptionsViewModel(application = scope.get<Application>(Application::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            13 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Unlike the other draw view models, this one also needs TokenStore.
                DrawDetailViewModel(application = scope.get<Application>(Application::class, null, null), pannedRepository = scope.get<PannedRepository>(PannedRepository::class, null, null), tokenStore = scope.get<TokenStore>(TokenStore::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            14 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs only Application, so it is the least likely view model to fail resolution.
                LotteryResultViewModel(application = scope.get<Application>(Application::class, null, null))
            }
            15 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                DrawListViewModel(application = scope.get<Application>(Application::class, null, null), pannedRepository = scope.get<PannedRepository>(PannedRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            16 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Resolves seven dependencies, more than any other branch, and is the only one
                // that needs LocalDataSource and NetworkClient, so it fails if either of those
                // lacks a binding.
                BetViewModel(application = scope.get<Application>(Application::class, null, null), authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null), walletRepository = scope.get<WalletRepository>(WalletRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), localDataSource = scope.get<LocalDataSource>(LocalDataSource::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null), networkClient = scope.get<NetworkClient>(NetworkClient::class, null, null))
            }
            17 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                AccountViewModel(application = scope.get<Application>(Application::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null))
            }
            18 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Needs BetRepository, which no other branch here resolves.
                HomeViewModel(application = scope.get<Application>(Application::class, null, null), betRepository = scope.get<BetRepository>(BetRepository::class, null, null), authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null), settingsStore = scope.get<SettingsStore>(SettingsStore::class, null, null))
            }
            19 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Constructs BaseApplication directly with no arguments; it resolves nothing from
                // the scope, and this instance is separate from the Application that the view
                // model branches fetch with scope.get<Application>.
                BaseApplication()
            }
            20 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Fetches Context through an ordinary scope.get, whereas branches 21, 23 and the
                // else branch use Koin's androidContext() accessor; both forms rely on a Context
                // having been bound in the Koin graph.
                PreferencesStore(context = scope.get<Context>(Context::class, null, null))
            }
            21 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // androidContext() returns the Context handed to Koin at startup, so this branch
                // fails if Koin was started without one.
                DatabaseStore(context = scope.androidContext())
            }
            22 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // RemoteDataSource needs HttpClient. Many other branches, from HistoryViewModel to
                // DataCache, require RemoteDataSource, so a missing HttpClient binding makes every
                // one of those fail as well.
                RemoteDataSource(httpClient = scope.get<HttpClient>(HttpClient::class, null, null))
            }
            23 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                LocalDataSource(context = scope.androidContext())
            }
            24 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // SessionStore depends only on RemoteDataSource, so it can be built whenever
                // RemoteDataSource and its HttpClient can be resolved.
                SessionStore(remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null))
            }
            else -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Catch-all branch: it builds DataCache from the Android Context and
                // RemoteDataSource, and it runs for any id not matched above, so an unintended id
                // silently produces a DataCache instead of an error.
                DataCache(context = scope.androidContext(), remoteDataSource = scope.get<RemoteDataSource>(RemoteDataSource::class, null, null))
            }
        }
    }
}
