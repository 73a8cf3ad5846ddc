package io.solution.organic.router

import com.alibaba.android.arouter.facade.template.IProvider

/** A module service found through the router. */
interface ICoreService : IProvider
