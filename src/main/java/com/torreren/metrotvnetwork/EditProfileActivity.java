/*
 * Lets a signed-in user view and edit their profile, change the profile picture, and send the
 * changes to the server. The screen first draws the user cached by App, then fetchUser asks the
 * server for a fresh copy, stores it under "USERDATA" and draws again. Each draw wires the three
 * spinners and starts a chain of requests: the country list, then the states of the chosen
 * country, then the cities of the chosen state, each preselecting the stored user's entry. Saving
 * checks the form, then posts either a multipart request with the picked image or a plain one. On
 * success it stores the returned user and closes the screen. The str fields and fileToUpload are
 * shared state written by listeners and result callbacks and read by the save step.
 */
package com.torreren.metrotvnetwork;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torreren.metrotvnetwork.api.ApiService;
import com.torreren.metrotvnetwork.models.City;
import com.torreren.metrotvnetwork.models.Country;
import com.torreren.metrotvnetwork.models.State;
import com.torreren.metrotvnetwork.models.UserData;
import com.torreren.metrotvnetwork.utils.ImageUtils;
import com.torreren.metrotvnetwork.utils.InternalStorageContentProvider;
import com.torreren.metrotvnetwork.utils.ProgressDialogUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind R.layout.activity_edit_profile. ButterKnife fills the bound view fields in
 * onCreate, so none of them may be touched before bind runs.
 */
public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivEditProfileImage)
    CircleImageView ivEditProfileImage;
    @BindView(R.id.tvEditProfileName)
    TextView tvEditProfileName;
    @BindView(R.id.tvEditProfileLocation)
    TextView tvEditProfileLocation;
    @BindView(R.id.edtEditProfileName)
    EditText edtEditProfileName;
    @BindView(R.id.edtEditProfileEmail)
    EditText edtEditProfileEmail;
    @BindView(R.id.edtEditProfilePassword)
    EditText edtEditProfilePassword;
    @BindView(R.id.edtEditProfileMobile)
    EditText edtEditProfileMobile;
    @BindView(R.id.edtEditProfileDob)
    TextView edtEditProfileDob;
    @BindView(R.id.edtEditProfilePinCode)
    EditText edtEditProfilePinCode;
    @BindView(R.id.rbEditProfileMale)
    RadioButton rbEditProfileMale;
    @BindView(R.id.rbEditProfileFemale)
    RadioButton rbEditProfileFemale;
    @BindView(R.id.rgbEditProfileGender)
    RadioGroup rgbEditProfileGender;
    @BindView(R.id.edtEditProfileCity)
    Spinner edtEditProfileCity;
    @BindView(R.id.edtEditProfileState)
    Spinner edtEditProfileState;
    @BindView(R.id.edtEditProfileCountry)
    Spinner edtEditProfileCountry;
    @BindView(R.id.edtEditProfileCityA)
    EditText edtEditProfileCityA;
    @BindView(R.id.edtEditProfileReference)
    EditText edtEditProfileReference;
    @BindView(R.id.btnEditProfileSave)
    Button btnEditProfileSave;

    /**
     * The user the form is drawn from. It is set from App's cache in onCreate and replaced after
     * each successful fetchUser; the spinner callbacks compare list ids against it.
     */
    private UserData userData = null;
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Each list response replaces these lists whole. The spinner listeners index into whichever
     * list is current, and each list and its adapter are swapped together, so position i means the
     * same item in both.
     */
    private ArrayList<City> cityArrayList = new ArrayList<>();
    private ArrayList<State> stateArrayList = new ArrayList<>();
    private ArrayList<Country> countryArrayList = new ArrayList<>();

    /**
     * Date picker seed values. mYear, mMonth and mDay start at the stored birth date, if any, and
     * follow each date chosen in the picker. mMonth is zero-based, as Calendar uses it.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Values the save request sends. strDOB is in yyyy-MM-dd form, strGender holds the gender
     * code, and strCountry and strState hold ids taken from the spinners. strCity is overwritten
     * from the city text box at save time.
     */
    private String strDOB, strGender, strCountry, strState, strCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Must run right after setContentView, since the bound fields are null until then and
        // every later step uses them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        progressDialogUtils = new ProgressDialogUtils(this);

        // The up arrow this shows is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setProfileData reads this field, not storage; fetchUser reassigns it after saving newer
        // data, so the screen redraws from the refreshed user.
        userData = App.getApp().getUserData();
        setProfileData();
        // Runs after the first draw, so the cached user shows at once and the form is drawn again
        // when the reply arrives.
        fetchUser();

        // Asks once, when the screen opens, for camera access and both storage permissions, before
        // any picture can be taken.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()){
                            isPermissionCheck = true;
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                })
                .check();

        // Gender code: "1" for female, "0" for male
        rgbEditProfileGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbEditProfileFemale) {
                    strGender = "1";
                } else {
                    strGender = "0";
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break and falls out of the switch, so super still runs after
        // finish.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void fetchUser() {
        // Looks the user up by the id of the cached user, not the userData field. A non-200 reply
        // or a false status leaves the screen as drawn, and any parse error is only logged.
        ApiService.createService(ApiService.ApiCall.class).getUser("user", App.getApp().getUserData().getId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getBoolean("status")) {
                                    // Saves the raw data object first and then reads it back
                                    // through getUserData, so userData takes whatever shape App
                                    // builds from the stored JSON.
                                    App.getApp().save("USERDATA", object.getJSONObject("data").toString());
                                    userData = App.getApp().getUserData();
                                    // Drawing again repeats setEvents and callCountry, so the
                                    // whole spinner chain runs again against the fresh user.
                                    setProfileData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Only transport failures get a toast; replies with an error status stay
                        // silent.
                        showToast(getString(R.string.no_network));

                    }

                });
    }

    /**
     * Links the spinners into a chain: a country pick loads its states, a state pick loads its
     * cities, and a city pick records its id. A selection made in code also reaches these
     * listeners, which is how the preselection in callCountry starts the state load.
     */
    private void setEvents() {
        edtEditProfileCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: a pick at position 2 sets strCountry to
                // countryArrayList.get(2).getCid() and requests that country's states.
                strCountry = countryArrayList.get(i).getCid();
                callState(strCountry);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edtEditProfileState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strState = stateArrayList.get(i).getSid();
                callCity(strState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edtEditProfileCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This id is replaced by the city text box's content when the form is saved.
                strCity = cityArrayList.get(i).getCityId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * ButterKnife routes clicks on the save button, the birth date box and the profile image here.
     */
    @OnClick({R.id.btnEditProfileSave, R.id.edtEditProfileDob, R.id.ivEditProfileImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEditProfileSave:
                // Checks run in order and stop at the first failure with a toast. Mobile must be
                // exactly 10 characters and pin code exactly 6, so a 9-digit mobile stops here
                // even when everything else is filled. Email is checked only for being non-empty.
                if (edtEditProfileName.getText().toString().equals("")) {
                    showToast("Please Enter Name");
                    return;
                } else if (edtEditProfileEmail.getText().toString().equals("")) {
                    showToast("Please Enter Email Id");
                    return;
                } else if (edtEditProfileMobile.getText().toString().length() != 10) {
                    showToast("Please Enter Mobile Number");
                    return;
                }else if (edtEditProfilePinCode.getText().toString().length() != 6) {
                    showToast("Please Enter PinCode");
                    return;
                }else if (strGender == null || strGender.equals("")) {
                    showToast("Please Select Gender");
                    return;
                }
                else if (edtEditProfileCityA.getText().toString().equals("")) {
                    showToast("Please Enter City");
                    return;
                }


                // The typed city replaces any id the city spinner stored, so the server receives
                // the text box value as the city.
                strCity = edtEditProfileCityA.getText().toString();
                // fileToUpload is set only after a picture was taken or picked and processed.
                // Without one, the request carries no image part.
                if (fileToUpload != null) {
                    editProfileCall(fileToUpload);
                } else {
                    editProfileBCall();
                }


                break;
            case R.id.edtEditProfileDob:
                // The dialog opens on the current mYear, mMonth and mDay values.
                showDatePicker().show();
                break;
            case R.id.ivEditProfileImage:
                Image_Picker_Dialog();
                break;
        }
    }



    /**
     * Fills the form from userData, then wires the spinners and starts the country load.
     * Everything sits in one try, so an exception at any step skips all later steps, including
     * setEvents and callCountry.
     */
    private void setProfileData() {
        try {
            if (userData != null) {

                // The header shows the name in capitals; the editable box below gets it as stored.
                tvEditProfileName.setText(userData.getName().toUpperCase());
                tvEditProfileLocation.setText(userData.getCityName() + ", " + userData.getSname() + ", " + userData.getCountryname());
                Picasso.with(this)
                        .load("http://media.example/tvapp/upload/profile/" + userData.getProfileImage())
                        .placeholder(R.drawable.ic_person_grey_700_24dp)
                        .into(ivEditProfileImage);
                edtEditProfileName.setText(userData.getName());
                edtEditProfileEmail.setText(userData.getEmailId());
                edtEditProfileMobile.setText(userData.getMobile());
                edtEditProfilePinCode.setText(userData.getPincode());
                edtEditProfileCityA.setText(userData.getCity());
                edtEditProfileReference.setText(userData.getReference());
                // The reference is shown but cannot be edited, and neither save request reads it.
                edtEditProfileReference.setEnabled(false);



                // Replaces the comma-separated text set above, so the header ends up showing the
                // names joined by spaces, with a trailing space.
                tvEditProfileLocation.setText(userData.getCityName() + " " + userData.getSname() + " " + userData.getCountryname() + " ");
                // Any stored code other than "1" checks the male button, but strGender keeps the
                // raw stored code until the user changes the selection.
                strGender = userData.getGender();
                if (strGender.equals("1")) {
                    rbEditProfileFemale.setChecked(true);
                } else {
                    rbEditProfileMale.setChecked(true);
                }


                // Parsing comes before the "0000-00-00" test, so a stored date that does not match
                // yyyy-MM-dd throws and skips the rest of this method. Example: "1990-07-15"
                // becomes "15-07-1990" for display.
                Date mDate = new SimpleDateFormat("yyyy-MM-dd").parse(userData.getDateofbirth());
                String newDate = new SimpleDateFormat("dd-MM-yyyy").format(mDate);

                // For "0000-00-00" the date box, strDOB and the picker values keep what they held
                // before. Otherwise strDOB keeps the stored string and, for "1990-07-15", the
                // picker values become year 1990, month 6 and day 15.
                if (!userData.getDateofbirth().equals("0000-00-00")) {
                    strDOB = userData.getDateofbirth();
                    edtEditProfileDob.setText(newDate);
                    Calendar dob = Calendar.getInstance();
                    dob.setTime(mDate);
                    mYear = dob.get(Calendar.YEAR);
                    mMonth = dob.get(Calendar.MONTH);
                    mDay = dob.get(Calendar.DAY_OF_MONTH);
                }


                setEvents();
                callCountry();
            } else {
                showToast(getString(R.string.error_message));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Loads every country, shows the list in the country spinner and selects the one whose cid
     * equals the user's country. A failed call or a non-200 reply leaves the spinner as it was.
     */
    private void callCountry() {
        ApiService.createService(ApiService.ApiCall.class).getCountry("country")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                Type type = new TypeToken<ArrayList<Country>>() {
                                }.getType();
                                countryArrayList =
                                        new Gson().fromJson(object.getJSONArray("data").toString(), type);
                                ArrayAdapter<Country> countryAdapter = new ArrayAdapter<Country>(EditProfileActivity.this, R.layout.spn_textview, countryArrayList);
                                edtEditProfileCountry.setAdapter(countryAdapter);

                                // The loop does not stop at a match, so the last matching entry
                                // wins. With no match the spinner stays on its first item, and
                                // that item drives callState.
                                for (int i = 0; i < countryArrayList.size(); i++) {
                                    if (countryArrayList.get(i).getCid().equals(userData.getCountry())) {
                                        edtEditProfileCountry.setSelection(i);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }

                });


    }

    /**
     * Follows the same pattern as callCountry for the states of countryId, preselecting the user's
     * state by sid. That selection then starts callCity.
     */
    private void callState(String countryId) {
        ApiService.createService(ApiService.ApiCall.class).getState("state", countryId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                Type type = new TypeToken<ArrayList<State>>() {
                                }.getType();
                                stateArrayList =
                                        new Gson().fromJson(object.getJSONArray("data").toString(), type);
                                ArrayAdapter<State> stateAdapter = new ArrayAdapter<State>(EditProfileActivity.this, R.layout.spn_textview, stateArrayList);
                                edtEditProfileState.setAdapter(stateAdapter);
                                for (int i = 0; i < stateArrayList.size(); i++) {
                                    if (stateArrayList.get(i).getSid().equals(userData.getState())) {
                                        edtEditProfileState.setSelection(i);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }

                });


    }


    /**
     * Loads the cities of stateId and preselects the one whose getCityId equals
     * userData.getCity(), the same value setProfileData puts in the city text box.
     */
    private void callCity(String stateId) {
        ApiService.createService(ApiService.ApiCall.class).getCity("city", stateId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                Type type = new TypeToken<ArrayList<City>>() {
                                }.getType();
                                cityArrayList =
                                        new Gson().fromJson(object.getJSONArray("data").toString(), type);
                                ArrayAdapter<City> cityAdapter = new ArrayAdapter<City>(EditProfileActivity.this, R.layout.spn_textview, cityArrayList);
                                edtEditProfileCity.setAdapter(cityAdapter);
                                for (int i = 0; i < cityArrayList.size(); i++) {
                                    if (cityArrayList.get(i).getCityId().equals(userData.getCity())) {
                                        edtEditProfileCity.setSelection(i);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }

                });

    }


    /**
     * Offers Camera or Gallery. Both start an activity for result, which onActivityResult handles
     * under PICK_FROM_CAMERA or PICK_FROM_GALLERY.
     */
    public void Image_Picker_Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pictures Option");
        builder.setMessage("Select Picture Mode").setCancelable(true).setPositiveButton("Camera",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With external storage mounted, the photo goes to a new timestamped file
                        // in its root, so each capture gets its own name. Otherwise it goes to one
                        // fixed file in app storage that each capture reuses.
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            mFileTemp = new File(Environment.getExternalStorageDirectory(), "user_profile_" + System.currentTimeMillis() + ".jpg");
                        } else {
                            mFileTemp = new File(getFilesDir(), InternalStorageContentProvider.TEMP_PHOTO_FILE_NAME);
                        }

                        try {
                            // The URI must match where mFileTemp was created. External files go
                            // through the FileProvider registered under the package name plus
                            // ".provider". Internal files go through
                            // InternalStorageContentProvider, which serves TEMP_PHOTO_FILE_NAME.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, "mounted".equals(Environment.getExternalStorageState())
                                    ? FileProvider.getUriForFile(EditProfileActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp)
                                    : InternalStorageContentProvider.CONTENT_URI);
                            takePictureIntent.putExtra("return-data", true);
                            // mFileTemp must still point at this file when the result arrives,
                            // because onActivityResult reads the photo from it rather than from
                            // the returned intent.
                            startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
                        } catch (ActivityNotFoundException e) {

                            // If no camera app can handle the intent, the exception is only logged
                            // and nothing opens.
                            e.printStackTrace();
                        }


                    }
                }).setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                selectfile_gallery();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the system picker over external images; any failure to start it is dropped without a
     * message.
     */
    private void selectfile_gallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_FROM_GALLERY);
        } catch (Exception e) {

        }
    }

    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    private static final int PICK_FROM_GALLERY = 103;
    private static final int PICK_FROM_CAMERA = 102;
    /**
     * Set when the camera is launched and read back in onActivityResult.
     */
    private File mFileTemp;
    /**
     * The processed image to upload. It stays null until a capture or pick succeeds, and a later
     * success replaces it.
     */
    private File fileToUpload = null;
    private String selectedImagePath = "";
    private Bitmap bmImg;
    /**
     * Written only by the permission callback and read nowhere.
     */
    private boolean isPermissionCheck = false;

    /**
     * Both branches compress the image with ImageUtils, store the result under
     * "MetroTV/user/Profile", point fileToUpload at the stored copy and preview it. A cancelled
     * request or any exception leaves fileToUpload and the preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PICK_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {

                        String filePath = Uri.fromFile(mFileTemp).getPath();
                        String imgFile = ImageUtils.compressImage(filePath);
                        selectedImagePath = ImageUtils.storeImageStream(imgFile, "MetroTV/user/Profile");
                        fileToUpload = new File(selectedImagePath);

                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        ivEditProfileImage.setImageBitmap(bmImg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case PICK_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    try {
                        // The gallery returns a content URI, so it is turned into a file path
                        // before compression.
                        String selectedImagePathOriginal = ImageUtils.getFileUriFromContentUri(this, data.getData());
                        String imgFile = ImageUtils.compressImage(selectedImagePathOriginal);
                        selectedImagePath = ImageUtils.storeImageStream(imgFile, "MetroTV/user/Profile");
                        fileToUpload = new File(selectedImagePath);

                        bmImg = BitmapFactory.decodeFile(selectedImagePath);
                        ivEditProfileImage.setImageBitmap(bmImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Sends the form with the image as a multipart part named "profile_image" under the file's own
     * name, plus a text part carrying that same word. The text fields follow the same order as in
     * editProfileBCall, with an empty string after the email and the cached user's id last.
     */
    private void editProfileCall(File file) {

        progressDialogUtils.showProgressDialog();

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_image", file.getName(), requestFile);
        RequestBody description = RequestBody.create( MediaType.parse("text/plain"), "profile_image");

        ApiService.createService(ApiService.ApiCall.class).editProfile(body, description,
                "edit_profile", edtEditProfileName.getText().toString(), edtEditProfileEmail.getText().toString(), "",
                edtEditProfileMobile.getText().toString(), strDOB, strCountry,
                strState, strCity , edtEditProfilePinCode.getText().toString(), strGender, App.getApp().getUserData().getId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {

                        // Dismissed before parsing, so the dialog closes on every reply. A non-200
                        // reply shows nothing else.
                        progressDialogUtils.dismiss();
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getBoolean("status")) {
                                    showToast(object.getString("message"));
                                    // The returned user replaces the cached one before the screen
                                    // closes, so code that reads App's user afterwards sees the
                                    // edit.
                                    App.getApp().save("USERDATA", object.getJSONObject("data").toString());
                                    finish();
                                } else {
                                    showToast(object.getString("message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing body or unexpected JSON ends here with the generic error,
                            // and the screen stays open for another try.
                            showToast(getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressDialogUtils.dismiss();
                        t.printStackTrace();
                        showToast(getString(R.string.no_network));
                    }
                });


    }

    /**
     * Sends the same request as editProfileCall without the image parts; the save step picks this
     * one when no picture was chosen. Replies are handled the same way.
     */
    private void editProfileBCall() {
        progressDialogUtils.showProgressDialog();
        ApiService.createService(ApiService.ApiCall.class).editProfileB("edit_profile", edtEditProfileName.getText().toString(),
                edtEditProfileEmail.getText().toString(), "",
                edtEditProfileMobile.getText().toString(), strDOB,
                strCountry, strState, strCity, edtEditProfilePinCode.getText().toString(), strGender, App.getApp().getUserData().getId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {

                        progressDialogUtils.dismiss();
                        try {
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().toString());
                                if (object.getBoolean("status")) {
                                    showToast(object.getString("message"));
                                    App.getApp().save("USERDATA", object.getJSONObject("data").toString());
                                    finish();
                                } else {
                                    showToast(object.getString("message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        progressDialogUtils.dismiss();
                        t.printStackTrace();
                        showToast(getString(R.string.no_network));
                    }
                });


    }


    /**
     * mycal is created once with the listener, so only its year, month and day change between
     * picks; its time of day stays, but neither format prints it. Example: picking 3 March 2001
     * arrives as monthOfYear 2 and gives strDOB "2001-03-03" and box text "03-03-2001".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        Calendar mycal = Calendar.getInstance();

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mycal.set(Calendar.YEAR, year);
            mycal.set(Calendar.MONTH, monthOfYear);
            mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat parsedDate = new SimpleDateFormat("yyyy-MM-dd");
            strDOB = parsedDate.format(mycal.getTime());
            edtEditProfileDob.setText(sdf.format(mycal.getTime()));

        }

    };

    /**
     * Builds a fresh dialog on each call, opening on the current mYear, mMonth and mDay. The
     * allowed range runs from 90 years before now to one second past now, so future birth dates
     * cannot be picked.
     */
    public Dialog showDatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -90);
        long minDate = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMinDate(minDate);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        return datePickerDialog;
    }


}
