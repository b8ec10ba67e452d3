/*
 * Two list screens, each an AdapterListFragment with its own ItemListAdapter.
 */
package fragments

import adapter.ItemListAdapter

class CommissionListFragment : AdapterListFragment<ItemListAdapter>(::ItemListAdapter)

class CountryListFragment : AdapterListFragment<ItemListAdapter>(::ItemListAdapter)
