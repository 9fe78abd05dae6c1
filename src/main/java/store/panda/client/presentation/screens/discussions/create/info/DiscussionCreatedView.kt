/*
 * Adds no members beyond those inherited from DismissibleView.
 */
package store.panda.client.presentation.screens.discussions.create.info

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface DiscussionCreatedView : DismissibleView
