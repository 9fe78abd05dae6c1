/*
 * Drives the delivery-address screens under Robolectric as a signed-in user: the list opens an
 * address's details, the details open the editor, and a saved change or new address reaches the
 * server Screens runs. Each test opens the next activity itself, using the intent the previous
 * screen started (Screens.nextStarted), because starting an activity here only records the intent.
 * Checks cover both what the views show and the request lines the server logged. Typing a street
 * is also checked to fill the autocomplete dropdown from the search request.
 */
package store.panda.client.presentation.screens.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailActivity;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity;

/** Delivery addresses: the list, an address's details, and editing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class AddressesJobsTest {

    /**
     * Runs after every test, so a failing assertion still stops the server before the next test
     * starts one.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Walks up from a text view to the first ancestor with a click listener, since rows take the
     * tap and their inner text views usually don't. It has no null check: if no ancestor has a
     * listener, the walk ends in an exception instead of returning.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    @Test
    public void addressListOpensTheDetailWhichOpensTheEditorThatSavesTheChange() {
        // Sign-in has to come first; the list and the profile-filled fields below come from the
        // signed-in user's data.
        Screens.signIn();
        AddressListActivity list = Screens.open(AddressListActivity.class, AddressListActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        assertTrue(Screens.waitForText(list, "Tverskaya street"));
        // The row is found by its visible street text, so this depends on the seeded address still
        // reading "Tverskaya street".
        clickable(Screens.findText(list.getWindow().getDecorView(), "Tverskaya street")).performClick();

        // The list only asks for the detail screen here; the test checks which class the intent
        // targets and then opens it by hand.
        Intent detailIntent = Screens.nextStarted(list);
        assertEquals(AddressDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        AddressDetailActivity detail = Screens.open(AddressDetailActivity.class, detailIntent);
        // The postcode is waited for, not just asserted, because the details load after the
        // activity opens; the toolbar menu is used only once it is there.
        assertTrue(Screens.waitForText(detail, "125009"));
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_change, 0);

        Intent editIntent = Screens.nextStarted(detail);
        AddressEditActivity edit = Screens.open(AddressEditActivity.class, editIntent);
        EditText flat = edit.findViewById(R.id.editTextEditAddressFlat);
        // The flat field starts from the stored address ("10"). Changing it before it is filled
        // could be overwritten when the load arrives, so the test waits for the old value first.
        assertTrue(Screens.waitUntil(() -> "10".equals(flat.getText().toString())));
        flat.setText("42");
        edit.findViewById(R.id.buttonSave).performClick();

        // A changed address goes out as a PATCH of the delivery profiles; the test then requires
        // the editor to finish.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/user/deliveryProfiles")));
        assertTrue(Screens.waitUntil(edit::isFinishing));
    }

    @Test
    public void newAddressTypedIntoTheFormWithItsPrefilledCountryIsSavedAndShownInTheList() {
        Screens.signIn();
        AddressListActivity list = Screens.open(AddressListActivity.class, AddressListActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        assertTrue(Screens.waitForText(list, "Tverskaya street"));
        list.findViewById(R.id.fabAdd).performClick();
        Intent create = Screens.nextStarted(list);
        AddressEditActivity edit = Screens.open(AddressEditActivity.class, create);
        // Robolectric leaves getCallingActivity null for activities opened by hand; this gives the
        // editor the list as its caller, as startActivityForResult would.
        Shadows.shadowOf(edit).setCallingActivity(list.getComponentName());

        // The form fills the country (its title) and the phone from the profile; the rest is typed.
        AutoCompleteTextView country = edit.findViewById(R.id.autoCompleteTextViewCountry);
        // Country and phone arrive asynchronously from the profile, so the prefilled country is
        // awaited before anything is typed.
        assertTrue(Screens.waitUntil(() -> "Russia".equals(country.getText().toString())));
        // The country field's container shows the "Countries" title next to the filled value.
        assertTrue(Screens.shows(edit.findViewById(R.id.viewCountry), "Countries"));
        ((EditText) edit.findViewById(R.id.editTextFirstName)).setText("Anna");
        ((EditText) edit.findViewById(R.id.editTextLastName)).setText("Smith");
        ((EditText) edit.findViewById(R.id.autoCompleteTextViewRegion)).setText("Leningrad region");
        ((EditText) edit.findViewById(R.id.autoCompleteTextViewCity)).setText("Saint Petersburg");
        ((EditText) edit.findViewById(R.id.autoCompleteTextViewStreet)).setText("Nevsky prospect");
        ((EditText) edit.findViewById(R.id.editTextEditAddressHouse)).setText("28");
        ((EditText) edit.findViewById(R.id.autoCompleteTextViewIndex)).setText("191186");
        edit.findViewById(R.id.buttonSave).performClick();

        assertTrue(Screens.waitUntil(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // Robolectric does not route results back by itself; the editor's result code and intent
        // are delivered to the list by hand, and the list must then show the new street.
        Shadows.shadowOf(list).receiveResult(create, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        assertTrue(Screens.waitForText(list, "Nevsky prospect"));
        // A fresh list checks the address was stored on the server, not only added to the first
        // list from the result intent.
        AddressListActivity again = Screens.open(AddressListActivity.class, AddressListActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        assertTrue(Screens.waitForText(again, "Nevsky prospect"));
    }

    @Test
    public void newAddressFromTheListSuggestsStreetsFromTheSearch() {
        Screens.signIn();
        AddressListActivity list = Screens.open(AddressListActivity.class, AddressListActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        assertTrue(Screens.waitForText(list, "Tverskaya street"));
        list.findViewById(R.id.fabAdd).performClick();

        AddressEditActivity edit = Screens.open(AddressEditActivity.class, Screens.nextStarted(list));
        AutoCompleteTextView street = edit.findViewById(R.id.autoCompleteTextViewStreet);
        // The street field is awaited until it is shown, since the form may still be setting up
        // when the activity opens.
        assertTrue(Screens.waitUntil(street::isShown));
        // Focus comes before the text so the field reacts to typing as it would under a real
        // keyboard.
        street.requestFocus();
        street.setText("Lenina");

        // The dropdown's rows: what the search suggested for the typed street.
        assertTrue(Screens.waitUntil(() -> street.getAdapter().getCount() > 0));
        // By the time the adapter has rows, the search request must already have been logged.
        assertTrue(Screens.server().requests().contains("GET /v2/deliveryAddress/search"));
        // Row 0 is built through the adapter's own getView, with the field's parent as the
        // container, and must contain the typed text.
        assertTrue(Screens.shows(street.getAdapter().getView(0, null, (ViewGroup) street.getParent()), "Lenina"));
    }
}
