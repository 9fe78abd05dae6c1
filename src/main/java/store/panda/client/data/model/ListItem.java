/*
 * Contract for list rows that report a view-type id, either the section-title or the calling-code
 * constant, through getId.
 */
package store.panda.client.data.model;

public interface ListItem {

    int VIEW_TYPE_SECTION_TITLE = 0;
    int VIEW_TYPE_CALLING_CODE = 1;

    int getId();

}
