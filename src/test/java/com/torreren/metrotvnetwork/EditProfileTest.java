/*
 * Robolectric tests of the profile editing screen, run against the API stub server that the
 * ApiStub rule starts for each test. Each test signs in user 1001, opens the screen, changes
 * fields or supplies a photo through faked activity results, saves, and then checks both the
 * screen and the server's copy of the user. The helpers fix the order of steps. open waits for the
 * city spinner before any field is touched, tap runs the main looper after each click, and save
 * waits for the activity to finish before the server is read.
 */
package com.torreren.metrotvnetwork;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Bitmap.compress produce real PNG and JPEG bytes for the photo tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    @Rule
    public ApiStub apiStub = new ApiStub();
    /**
     * Holds the picked gallery photo; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the screen, as the main menu does, and waits for the user's city in its spinner. */
    private static EditProfileActivity open() throws Exception {
        // setup() runs create, start and resume. The spinners fill only after the server answers,
        // so open waits until the expected city is selected.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ApiStub.await("the spinners", () -> "Mumbai".equals(String.valueOf(edit.edtEditProfileCity.getSelectedItem())));
        return edit;
    }

    private static JsonObject serverUser() throws Exception {
        return ApiStub.answer(ApiStub.api().getUser("user", "1001")).getAsJsonObject("data");
    }

    /** Taps view, then lets ButterKnife take taps again: it drops those that come before that. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void save(EditProfileActivity edit) throws Exception {
        tap(edit.btnEditProfileSave);
        // The screen finishes after a successful save, so isFinishing shows that the server's
        // answer has been handled.
        ApiStub.await("the saved profile", edit::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormShowsTheRefreshedUserWithTheirPlaceSelected() throws Exception {
        ApiStub.signIn("1001", "secret1");
        // Changes the name only on the server, after sign-in has saved the old user locally. The
        // form therefore has to show the freshly fetched user, not the saved copy.
        ApiStub.answer(ApiStub.api().editProfileB("edit_profile", "Asha Rao", null, null, null, null, null, null, null, null, null, "1001"));
        EditProfileActivity edit = open();
        // The header shows the name in upper case; once it reads ASHA RAO, the refreshed user has
        // been applied.
        ApiStub.await("the refreshed user", () -> "ASHA RAO".equals(edit.tvEditProfileName.getText().toString()));
        assertEquals("Asha Rao", edit.edtEditProfileName.getText().toString());
        // The location text is expected to end with a space.
        assertEquals("Mumbai Maharashtra India ", edit.tvEditProfileLocation.getText().toString());
        assertEquals("05-03-1990", edit.edtEditProfileDob.getText().toString());
        assertTrue(edit.rbEditProfileFemale.isChecked());
        assertEquals("India", edit.edtEditProfileCountry.getSelectedItem().toString());
        assertEquals("Maharashtra", edit.edtEditProfileState.getSelectedItem().toString());
        // The reference field is expected to be read-only.
        assertFalse(edit.edtEditProfileReference.isEnabled());
    }

    @Test
    public void changedFieldsReachTheServerAndComeBackOnAReopen() throws Exception {
        ApiStub.signIn("1001", "secret1");
        EditProfileActivity edit = open();
        edit.edtEditProfileName.setText("Asha Rao");
        edit.edtEditProfileMobile.setText("9000000001");
        edit.edtEditProfileCityA.setText("Thane");
        edit.rbEditProfileMale.setChecked(true);
        // Tapping the date-of-birth field opens a DatePickerDialog, which the next line fetches.
        tap(edit.edtEditProfileDob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 6 is July. The server gets 1991-07-20 and the
        // form shows 20-07-1991.
        picker.updateDate(1991, 6, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        save(edit);

        JsonObject user = serverUser();
        assertEquals("Asha Rao", user.get("name").getAsString());
        assertEquals("9000000001", user.get("mobile").getAsString());
        assertEquals("Thane", user.get("city").getAsString());
        assertEquals("1991-07-20", user.get("dateofbirth").getAsString());
        // Choosing male sends gender as "0".
        assertEquals("0", user.get("gender").getAsString());

        // Checked right after setup, without waiting for the server, so the saved edits must
        // already be available when the screen opens.
        EditProfileActivity reopened = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Asha Rao", reopened.edtEditProfileName.getText().toString());
        assertEquals("20-07-1991", reopened.edtEditProfileDob.getText().toString());
        assertEquals("Thane", reopened.edtEditProfileCityA.getText().toString());
        assertTrue(reopened.rbEditProfileMale.isChecked());
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedAsTheProfileImage() throws Exception {
        ApiStub.signIn("1001", "secret1");
        EditProfileActivity edit = open();
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 1600 by 1200 PNG for the gallery pick to return.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(edit.ivEditProfileImage);
        // In the source dialog, the negative button chooses the gallery; the positive button
        // chooses the camera, as the next test shows.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a file Uri as the picked data, as if the gallery had answered.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        save(edit);

        String image = serverUser().get("profileImage").getAsString();
        // The server's stored image name must also be the one in the locally saved user.
        assertEquals("profile_1001_1.jpg", image);
        assertEquals(image, App.getApp().getUserData().getProfileImage());
    }

    @Test
    public void aCameraPhotoWithoutExternalStorageIsUploadedAsTheProfileImage() throws Exception {
        ApiStub.signIn("1001", "secret1");
        EditProfileActivity edit = open();
        tap(edit.ivEditProfileImage);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test acts as the camera app: it writes a JPEG to the Uri that the screen put in
        // EXTRA_OUTPUT, through the content resolver.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data, so the screen has to read the photo from the output
        // Uri.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, new Intent());
        save(edit);

        String image = serverUser().get("profileImage").getAsString();
        assertEquals("profile_1001_1.jpg", image);
        assertEquals(image, App.getApp().getUserData().getProfileImage());
    }

    @Test
    public void eachCheckStopsTheSaveWithItsMessageInOrder() throws Exception {
        ApiStub.signIn("1001", "secret1");
        EditProfileActivity edit = open();
        // Each row holds a field, an invalid value and the expected toast. Example: a mobile
        // number of 9 digits or a pin code of 5 digits is refused. The rows follow the screen's
        // check order, so every earlier field is already valid when a later one is tested.
        Object[][] checks = {
                {edit.edtEditProfileName, "", "Please Enter Name"},
                {edit.edtEditProfileEmail, "", "Please Enter Email Id"},
                {edit.edtEditProfileMobile, "987654321", "Please Enter Mobile Number"},
                {edit.edtEditProfilePinCode, "40001", "Please Enter PinCode"},
                {edit.edtEditProfileCityA, "", "Please Enter City"},
        };
        for (Object[] check : checks) {
            EditText field = (EditText) check[0];
            String valid = field.getText().toString();
            field.setText((String) check[1]);
            // Each refused save shows its toast at once, so no wait follows the tap.
            tap(edit.btnEditProfileSave);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
            // Restores the valid value so the next row's check is the one that fails.
            field.setText(valid);
        }
        assertFalse(edit.isFinishing());
        // The server still holds the signed-in values, which shows that no refused save reached
        // it.
        assertEquals("Asha Verma", serverUser().get("name").getAsString());
        assertEquals("9876543210", serverUser().get("mobile").getAsString());
    }

    @Test
    public void aUserWithNoGenderIsAskedForOneOnSave() throws Exception {
        JsonObject user = ApiStub.answer(ApiStub.api().login("login", "1001", "secret1")).getAsJsonObject("data");
        // Removes gender from the saved user so that neither gender button is checked when the
        // screen opens.
        user.remove("gender");
        App.getApp().save("USERDATA", user.toString());
        // Stops the server so the screen can't load the user from it, which would bring gender
        // back.
        apiStub.stop();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        tap(edit.btnEditProfileSave);
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
    }
}
