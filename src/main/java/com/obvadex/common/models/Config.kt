/*
 * A concrete configuration with no members of its own; creating one registers its context.
 */
package com.obvadex.common.models

import android.content.Context

class Config(context: Context) : BaseConfig(context)
