package model

/** A tab of a pager: its title. */
data class TabItem(val title: String)
