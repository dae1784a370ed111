/*
 * Describes the app icons a user can pick from. Each entry pairs a display name, a drawable
 * resource and a string naming an activity alias. The companion builds two fixed lists of six
 * entries each, a standard set and a VIP set. Names are looked up through the given Context on
 * every call, so they follow the current locale. Each call returns a new ArrayList, so a caller
 * can change its copy without affecting other callers. Nothing here checks that an alias string
 * matches a declared alias.
 */
package com.example.health.data.entity

import android.content.Context
import com.example.health.R

/**
 * 图标数据
 */
data class IconData(
    val name: String,
    val iconResId: Int,
    val activityAlias: String
) {
    /**
     * Holds only factory functions and keeps no state, so the lists can be built from any Context
     * at any time.
     */
    companion object {
        /**
         * Returns the six standard icons in a fixed order, with the default entry first and the
         * colour variants after it.
         */
        fun getNativeIconList(context: Context): ArrayList<IconData> {
            return arrayListOf(
                IconData(
                    context.getString(R.string._default),
                    R.drawable.icon_default,
                    "icon_default"
                ),
                IconData(
                    context.getString(R.string.green),
                    R.drawable.icon_green,
                    "icon_green"
                ),
                IconData(
                    context.getString(R.string.red),
                    R.drawable.icon_red,
                    "icon_red"
                ),
                IconData(
                    context.getString(R.string.orange),
                    R.drawable.icon_orange,
                    "icon_orange"
                ),
                IconData(
                    context.getString(R.string.blue),
                    R.drawable.icon_blue,
                    "icon_blue"
                ),
                IconData(
                    context.getString(R.string.purple),
                    R.drawable.icon_purple,
                    "icon_purple"
                ),
            )
        }

        /**
         * Returns the six VIP icons. Drawable names carry an icon_vip_ prefix but the alias
         * strings do not: R.drawable.icon_vip_scrawl pairs with "icon_scrawl", so an alias cannot
         * be derived from its drawable name.
         */
        fun getVipIconList(context: Context): ArrayList<IconData> {
            return arrayListOf(
                IconData(
                    context.getString(R.string.graffiti),
                    R.drawable.icon_vip_scrawl,
                    "icon_scrawl"
                ),
                IconData(
                    context.getString(R.string.neon),
                    R.drawable.icon_vip_neon,
                    "icon_neon"
                ),
                IconData(
                    context.getString(R.string.gold),
                    R.drawable.icon_vip_gold,
                    "icon_gold"
                ),
                IconData(
                    context.getString(R.string.fluorescent_green),
                    R.drawable.icon_vip_fluorescent_green,
                    "icon_fluorescent_green"
                ),
                IconData(
                    context.getString(R.string.tide),
                    R.drawable.icon_vip_tide,
                    "icon_tide"
                ),
                IconData(
                    context.getString(R.string.tes_flight_version),
                    R.drawable.icon_vip_tes,
                    "icon_tes"
                ),
            )
        }
    }
}
