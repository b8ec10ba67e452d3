/*
 * Starts the app's libraries at process start: Fresco's image pipeline first, then Koin with
 * appModule, which declares how each repository, manager and view model is built. single entries
 * are built once, on first request, and then shared. viewModel entries give each activity or
 * fragment that asks its own instance, kept across configuration changes. Every get() in a
 * definition is resolved by type when the instance is built, so a constructor parameter whose type
 * is not declared fails only at that point, not at start-up.
 */
package com.evneren.yeslotto4d.base

import android.app.Application
import android.graphics.BitmapFactory
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import app.manager.EventSubscribeManager
import app.manager.SessionManager
import app.di2.SpinnerPickerViewModel
import app.repository.CurrencyRepository
import app.repository.HomeRepository
import app.repository.WalletRepository
import app.ui.main.HomeViewModel
import app.ui.main.LotteryResultViewModel
import app.selection.SelectionViewModel
import app.viewmodel.ContactUsViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.ReloadViewModel
import com.evneren.yeslotto4d.module.main.viewmodel.MaintenanceViewModel
import org.koin.android.ext.koin.androidContext
import packageinfo.PackageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import input.InputViewModel
import referral.AffiliateViewModel
import referral.ReferralDialogViewModel
import referral.ReferralUserViewModel
import results.ResultFilterViewModel
import results.ResultListViewModel
import referral.ReferralViewModel
import viewmodel.ActionViewModel
import viewmodel.AddMemberViewModel
import viewmodel.ChangePasswordViewModel
import viewmodel.CurrencyViewModel
import viewmodel.MainTabViewModel
import viewmodel.SpinnerFieldViewModel
import viewmodel.ProfileViewModel
import viewmodel.ProviderPickerViewModel

/** What the screens ask Koin for. */
val appModule = module {
    // androidContext() returns the context given to startKoin below, so this entry can only be
    // built after startKoin has run.
    single { SessionManager(androidContext()) }
    single { HomeRepository() }
    single { WalletRepository() }
    single { EventSubscribeManager() }
    // Its get() is resolved when the repository is first requested, not when the module is
    // declared.
    single { CurrencyRepository(get()) }
    // The Application parameter comes from the androidContext declaration made in startKoin.
    viewModel { MaintenanceViewModel(get()) }
    viewModel { MainTabViewModel(get()) }
    viewModel { LotteryResultViewModel(get()) }
    // Each get() is resolved by the type of its own constructor parameter, so one call is needed
    // per parameter.
    viewModel { HomeViewModel(get(), get(), get(), get(), get()) }
    viewModel { ChangePasswordViewModel(get()) }
    viewModel { AddMemberViewModel(get()) }
    viewModel { CurrencyViewModel(get(), get(), get()) }
    viewModel { SpinnerPickerViewModel(get()) }
    viewModel { ReferralViewModel(get()) }
    viewModel { ReferralUserViewModel(get()) }
    viewModel { InputViewModel(get()) }
    viewModel { SpinnerFieldViewModel(get()) }
    viewModel { ActionViewModel(get()) }
    viewModel { AffiliateViewModel(get()) }
    viewModel { ResultFilterViewModel(get()) }
    viewModel { ResultListViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { PackageViewModel(get()) }
    viewModel { ReferralDialogViewModel(get()) }
    viewModel { ProviderPickerViewModel(get()) }
    viewModel { SelectionViewModel(get()) }
    viewModel { LanguageViewModel(get(), get()) }
    viewModel { ContactUsViewModel(get()) }
    viewModel { ReloadViewModel(get(), get()) }
}

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Fresco loads the flags, in Java alone (no native library): heap memory chunks, the Java transcoder and
        // BitmapFactory without bitmap reuse, which Robolectric's graphics ignore and Fresco's own decoder checks
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setImageDecoder { image, _, quality, _ ->
                CloseableStaticBitmap(BitmapFactory.decodeStream(image.inputStream), SimpleBitmapReleaser.getInstance(), quality, image.rotationAngle)
            }
            .build())
        // Runs in Application.onCreate, which Android calls before it creates the first activity,
        // so every screen can already ask Koin for its view models.
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule)
        }
    }
}
