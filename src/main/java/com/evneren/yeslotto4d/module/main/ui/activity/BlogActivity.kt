/*
 * Shows the blog in a pager with tabs. It inflates ActivityBlogBinding, requests the blog from
 * BlogService and passes the answer to ActionDispatcher with this screen. The subscription goes
 * through observe, so a request still pending when the screen is destroyed is disposed and its
 * answer dropped.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import android.os.Bundle
import app.api.BlogService
import app.network.ApiClient
import app.network.onMainThread
import app.ui.main.ActionDispatcher
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.databinding.ActivityBlogBinding

class BlogActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    lateinit var binding: ActivityBlogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogBinding.inflate(layoutInflater)
        setContentBinding(binding)
        // the blog's categories become the pager's pages and tabs; a failed request leaves them empty
        observe(ApiClient.createService(BlogService::class.java, 60L).getBlog().onMainThread().toObservable().onErrorComplete(), ActionDispatcher(this, 2)::accept)
    }
}
