/*
 * A host activity that requires an order id in its start intent and places an OrderDetailsFragment
 * for that id into its container.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;

public class OrderDetailsActivity extends BaseDaggerActivity {

 private static final String EXTRA_ORDER_ID = "order_id";

 /**
  * The id is stored under EXTRA_ORDER_ID, the same key onCreate reads back.
  */
 public static Intent createStartIntent(Context context, String orderId) {
  Intent intent = new Intent(context, OrderDetailsActivity.class);
  intent.putExtra(EXTRA_ORDER_ID, orderId);
  return intent;
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_order_details);
  ButterKnife.bind(this);

  String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
  // TextUtils.isEmpty is true for both null and "", so a missing extra or an empty one crashes the
  // activity here.
  if (TextUtils.isEmpty(orderId)) {
   throw new UnsupportedOperationException("Order id is required");
  }

  // The fragment is added only on first creation. After recreation the fragment manager restores
  // the existing fragment, and adding it again would stack a duplicate.
  if (savedInstanceState == null) {
   FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
   transaction.add(R.id.container, OrderDetailsFragment.newInstance(orderId));
   transaction.commit();
  }
 }
}
