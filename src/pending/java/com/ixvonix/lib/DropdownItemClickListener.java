/*
 * Handles a click in a DropdownSpinner's popup list. It resolves the clicked item and passes it to
 * DropdownSpinner.notifySelection. If the owner has its own item click listener, the click is
 * forwarded to it. The popup is dismissed afterwards.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownSpinner owner;

    public DropdownItemClickListener(DropdownSpinner spinner) {
        this.owner = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long id) {
        Object item;
        // A negative position means no row was given, so the item comes from the popup's current
        // selection, or is null when the popup is closed.
        if (itemIndex < 0) {
            ListPopupWindow listPopupWindow = this.owner.popup;
            item = !listPopupWindow.isShowing() ? null : listPopupWindow.getListView().getSelectedItem();
        } else {
            item = this.owner.getAdapter().getItem(itemIndex);
        }
        DropdownSpinner.notifySelection(this.owner, item);
        AdapterView.OnItemClickListener onItemClickListener = this.owner.getOnItemClickListener();
        if (onItemClickListener != null) {
            // A missing view or position is replaced by the popup list's selection; with the popup
            // closed the fallbacks are null, -1 and Long.MIN_VALUE.
            if (view == null || itemIndex < 0) {
                ListPopupWindow listPopupWindow2 = this.owner.popup;
                view = listPopupWindow2.isShowing() ? listPopupWindow2.getListView().getSelectedView() : null;
                ListPopupWindow listPopupWindow3 = this.owner.popup;
                itemIndex = !listPopupWindow3.isShowing() ? -1 : listPopupWindow3.getListView().getSelectedItemPosition();
                ListPopupWindow listPopupWindow4 = this.owner.popup;
                id = !listPopupWindow4.isShowing() ? Long.MIN_VALUE : listPopupWindow4.getListView().getSelectedItemId();
            }
            onItemClickListener.onItemClick(this.owner.popup.d, view, itemIndex, id);
        }
        // Dismissed last, because the fallbacks above read the popup's list and expect it to still
        // be showing.
        this.owner.popup.dismiss();
    }
}
