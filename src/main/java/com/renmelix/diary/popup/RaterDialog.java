/*
 * A rating prompt dialog that counts calls to show() in SharedPreferences and appears only after
 * enough calls. After its first appearance it also waits for the configured interval before
 * appearing again. A tap on the star bar becomes a whole star count. Counts at or above the
 * threshold open the app's store page, and lower counts turn the dialog into a feedback view whose
 * Yes button opens an email chooser. A saved DISABLED flag, set after a store page opens, after
 * any low rating, or after the chooser starts, makes every later show() return at once. Colors
 * come from optional color resources looked up by name, with built-in fallbacks.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renmelix.diary.R;

public class RaterDialog extends Dialog implements View.OnClickListener {
    /**
     * Preference key for the number of show() calls since the last display; it is reset to 0 each
     * time the dialog is shown.
     */
    private static final String ACTIONS = "APP_RATER_ACTIONS";
    /**
     * Preference key that is true until the first display; while it is true the interval check is
     * skipped.
     */
    private static final String SHOW_FIRST_TIME = "APP_RATER_SHOW_FIRST_TIME";
    /**
     * Preference key holding the wall-clock time in milliseconds of the last display, read against
     * MILLISEC_TO_PROMT.
     */
    private static final String LAST_PROMPT = "APP_RATER_LAST_PROMPT";
    private static final String PREF_NAME = "APP_RATER_SHARED_PREFS";
    /**
     * Once this preference is true, show() returns at once and isAlreadyShown() reports true.
     */
    public static final String DISABLED = "APP_RATER_DISABLED";

    public static final String LOG_TAG = "RaterDialog";
    String RATER_RATE_POPUP_MSG = "How much do you like this app?";
    String RATER_FEEDBACK_POPUP_MSG = "Tell us what you don't like and we will fix it!";
    String RATER_FEEDBACK_YES = "Send feedback";
    String RATER_FEEDBACK_NO = "Cancel";
    String RATER_WRITE_FEEDBACK = "Erase this text and write your feedback here, above 2 lines";
    /**
     * getIdentifier returns 0 when the app has no string named app_name, so the subject falls back
     * to the package name; either way " feedback" is appended. Field initializers run after
     * super(context), so getContext() is already usable here.
     */
    String RATER_FEEDBACK_SUBJECT = ((getContext().getResources().getIdentifier("app_name", "string", getContext().getPackageName()) == 0) ? getContext().getPackageName() : getContext().getResources().getString(getContext().getResources().getIdentifier("app_name", "string", getContext().getPackageName()))) + " feedback";
    String RATER_FEEDBACK_DIALOG_SUBJECT = "Send feedback Via:";
    String RATER_FEEDBACK_ERROR = "There are no email clients installed.";
    String RATER_ERROR_MSG = "Error while rating this app, please try again later!";
    /**
     * This is static, so every instance shares one threshold, and each constructor that gets past
     * the DISABLED check overwrites it.
     */
    public static int ACTIONS_TO_PROMPT = 1;
    String feedbackMail;
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String feedbackPopupMessage, feedbackPopupYesButton, feedbackPopupNoButton, writeFeedbackText, feedbackSubject, ratePopupMessage, feedbackDialogSubject, feedBackError, ratingError;
    /**
     * Default interval of 24 hours, which is 86,400,000 ms; the constructor replaces it unless the
     * prompt is already disabled.
     */
    long MILLISEC_TO_PROMT = 1000 * 60 * 60 * 24;
    /**
     * Ratings greater than or equal to this go to the store; anything lower goes to the feedback
     * path.
     */
    public int MIN_STARS_FOR_RATE = 4;


    //  numberOfHours = How many hours to wait between two prompts. Default 24 hours
    // actionsToPrompt = How many calls to show() are needed for the prompt to appear. Default 1 time
    //  minStarsForRate = The minimum stars to consider that the rating is positive, below that the user will be asked to provide feedback. Set it to 5 if you don't want that.
    public RaterDialog(Context context, SharedPreferences sharedPreferences, float numberOfHours, int actionsToPrompt, int minStarsForRate, String feedbackMail, boolean migrateFromPreviousVersion) {
        super(context);
        this.context = context;
        // A null preferences object falls back to a private file named by PREF_NAME, so all keys
        // live in whichever store is chosen here.
        if (sharedPreferences != null) {
            this.sharedPreferences = sharedPreferences;
        } else {
            this.sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // One editor is reused for every write in the class.
        this.editor = this.sharedPreferences.edit();
        if (migrateFromPreviousVersion) {
            // Re-enable the prompt once for installs older than version code 8
            int currentInstalledVersion = this.sharedPreferences.getInt("versionCode", 1);
            // A missing versionCode reads as 1, so fresh preferences also get this reset. Writing
            // 8 makes the reset run only once.
            if (currentInstalledVersion < 8) {
                editor.putInt("versionCode", 8).apply();
                editor.putBoolean(DISABLED, false).apply();
                editor.putBoolean(SHOW_FIRST_TIME, true).apply();
            }
        }
        // handleFeedback serves the feedback button even when the prompt is disabled, so its
        // address and text are set first.
        this.feedbackMail = feedbackMail;
        this.writeFeedbackText = this.RATER_WRITE_FEEDBACK;
        // When already disabled, construction stops here. Interval, action count and stars keep
        // their field defaults, and the other popup texts are left unassigned.
        if (this.sharedPreferences.getBoolean(DISABLED, false))
            return;
        // A float allows fractional hours: for example, 0.5 hours gives 0.5 * 3,600,000 =
        // 1,800,000 ms.
        this.MILLISEC_TO_PROMT = (long) (numberOfHours * 60 * 60 * 1000);
        ACTIONS_TO_PROMPT = actionsToPrompt;
        this.MIN_STARS_FOR_RATE = minStarsForRate;

        // Touches outside the dialog do not close it, so it ends only through a rating, a button
        // or dismiss().
        setCanceledOnTouchOutside(false);
        this.feedbackPopupMessage = this.RATER_FEEDBACK_POPUP_MSG;
        this.feedbackPopupNoButton = this.RATER_FEEDBACK_NO;
        this.feedbackPopupYesButton = this.RATER_FEEDBACK_YES;
        this.feedbackSubject = this.RATER_FEEDBACK_SUBJECT;
        this.ratePopupMessage = this.RATER_RATE_POPUP_MSG;
        this.feedbackDialogSubject = this.RATER_FEEDBACK_DIALOG_SUBJECT;
        this.feedBackError = this.RATER_FEEDBACK_ERROR;
        this.ratingError = this.RATER_ERROR_MSG;

    }

    /**
     * Reads the saved DISABLED flag, not whether the dialog is currently on screen.
     */
    public boolean isAlreadyShown() {
        return this.sharedPreferences.getBoolean(DISABLED, false);
    }

    /**
     * Each text that is non-null and non-empty replaces the default set by the base constructor.
     * If that constructor returned early because the prompt was disabled, skipped texts stay null.
     */
    public RaterDialog(Context context, SharedPreferences sharedPreferences, float numberOfHours, int actionsToPrompt, int minStarsForRate, String ratePopupMessage, String ratingError, String feedbackSubject, String feedbackMail, String feedbackPopupMessage, String feedbackDialogSubject, String feedbackPopupYesButton, String feedbackPopupNoButton, String writeFeedbackText, String feedBackError, boolean migrateFromPreviousVersion) {
        this(context, sharedPreferences, numberOfHours, actionsToPrompt, minStarsForRate, feedbackMail, migrateFromPreviousVersion);
        // Only the exact empty string counts as blank here, so whitespace-only text still replaces
        // the default.
        if (feedbackPopupMessage != null && !feedbackPopupMessage.equalsIgnoreCase(""))
            this.feedbackPopupMessage = feedbackPopupMessage;
        if (feedbackPopupNoButton != null && !feedbackPopupNoButton.equalsIgnoreCase(""))
            this.feedbackPopupNoButton = feedbackPopupNoButton;
        if (feedbackPopupYesButton != null && !feedbackPopupYesButton.equalsIgnoreCase(""))
            this.feedbackPopupYesButton = feedbackPopupYesButton;
        if (writeFeedbackText != null && !writeFeedbackText.equalsIgnoreCase(""))
            this.writeFeedbackText = writeFeedbackText;
        if (feedbackSubject != null && !feedbackSubject.equalsIgnoreCase(""))
            this.feedbackSubject = feedbackSubject;
        if (ratePopupMessage != null && !ratePopupMessage.equalsIgnoreCase(""))
            this.ratePopupMessage = ratePopupMessage;
        if (feedbackDialogSubject != null && !feedbackDialogSubject.equalsIgnoreCase(""))
            this.feedbackDialogSubject = feedbackDialogSubject;
        if (feedBackError != null && !feedBackError.equalsIgnoreCase(""))
            this.feedBackError = feedBackError;
        if (ratingError != null && !ratingError.equalsIgnoreCase(""))
            this.ratingError = ratingError;
    }

    /**
     * Called on touch release with the star count. Example with MIN_STARS_FOR_RATE of 4: a 4 opens
     * the store, while a 3 disables the prompt and shows the feedback view.
     */
    void ratingChanged(int rating) {
        if (rating >= MIN_STARS_FOR_RATE) {

            // The prompt is disabled only when a store page actually opened, so a failed launch
            // lets the prompt return after the interval.
            if (handleRating(getContext()) > 0) {
                editor.putBoolean(DISABLED, true).apply();
            }
            RaterDialog.this.dismiss();
        } else {
            // A low rating disables the prompt before the user chooses, so Cancel also ends future
            // prompts.
            editor.putBoolean(DISABLED, true).apply();
            // With no feedback address the dialog simply closes; otherwise it reuses the same
            // window for the feedback question.
            if (this.feedbackMail != null && !feedbackMail.equalsIgnoreCase("")) {
                txtMessage.setText(feedbackPopupMessage);

                // Hides the stars and shows the button row. The listeners are attached only here,
                // so onClick handles the buttons only after this switch.
                ratingBar.setVisibility(View.GONE);
                llButtons.setVisibility(View.VISIBLE);
                btnYes.setText(feedbackPopupYesButton);
                btnNo.setText(feedbackPopupNoButton);
                btnNo.setOnClickListener(this);
                btnYes.setOnClickListener(this);
                return;
            }
            dismiss();
        }

    }

    /**
     * Bound in onCreate; ratingChanged writes to these views, so it relies on onCreate having run.
     */
    TextView txtMessage, btnYes, btnNo;
    LinearLayout llButtons;
    RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.rater_dialog_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        llButtons = findViewById(R.id.llButtons);
        ratingBar = findViewById(R.id.ratingBar);
        txtMessage = findViewById(R.id.txtMessage);
        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);

        txtMessage.setText(ratePopupMessage);

        // Sizes follow the screen diagonal: 10 inches or more gives 45/40 sp, 6 to under 10 gives
        // 35/30 sp, and smaller gives 25/20 sp. For example, a 4.6-inch phone gets a 25 sp message
        // and 20 sp buttons.
        int dialogMessageTextSize = 45;
        int dialogButtonsTextSize = 40;

        //Determine size according to device sizes
        double screenSize = getScreenSizeInInches(this.getContext());
        if (screenSize >= 10) {
            dialogMessageTextSize = 45;
            dialogButtonsTextSize = 40;
        } else if (screenSize >= 6 && screenSize < 10) {
            dialogMessageTextSize = 35;
            dialogButtonsTextSize = 30;
        } else {
            dialogMessageTextSize = 25;
            dialogButtonsTextSize = 20;
        }


        btnNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialogButtonsTextSize);
        btnYes.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialogButtonsTextSize);
        txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialogMessageTextSize);

        ratingBar.setOnTouchListener(new View.OnTouchListener() {

            // Holds the star count from the last press so the release can commit it; a release
            // with no prior press commits 5.
            int stars = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The release commits the count chosen at press time; ACTION_MOVE is not handled,
                // so dragging does not change the choice.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ratingChanged(stars);
                    v.setPressed(false);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Map the touch position to a whole number of stars
                    float x = event.getX();
                    float width = ratingBar.getWidth();
                    float starWidth = width / 5;

                    // Splits the bar into five equal slots. Example: a width of 500 px gives 100
                    // px per star, and x = 250 gives 2 + 1 = 3 stars.
                    stars = (int) (x / starWidth) + 1;
                    ratingBar.setStepSize(1);
                    ratingBar.setRating(stars);
                    ratingBar.setProgress(stars);
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    v.setPressed(false);
                }
                // Returning true consumes every event, so the RatingBar's own touch handling never
                // runs and its display changes only through setRating here.
                return true;
            }
        });
        int raterBgdColor;
        // Each optional color is looked up by name in the app's package; an identifier of 0 means
        // the resource is absent and the fixed fallback is used.
        if (getContext().getResources().getIdentifier("raterBgdColor", "color", getContext().getPackageName()) != 0) {
            raterBgdColor = getContext().getResources().getColor(getContext().getResources().getIdentifier("raterBgdColor", "color", getContext().getPackageName()));

        } else {
            raterBgdColor = Color.parseColor("#ff9F5412");
        }

        ((TextView) findViewById(R.id.txtMessage)).setTextColor((getContext().getResources().getIdentifier("raterMessageTextColor", "color", getContext().getPackageName()) != 0) ? getContext().getResources().getColor(getContext().getResources().getIdentifier("raterMessageTextColor", "color", getContext().getPackageName())) : Color.parseColor("#ffffffff"));

        int buttonTextColor;
        if (getContext().getResources().getIdentifier("raterButtonsTextColor", "color", getContext().getPackageName()) != 0) {
            buttonTextColor = getContext().getResources().getColor(getContext().getResources().getIdentifier("raterButtonsTextColor", "color", getContext().getPackageName()));

        } else {
            buttonTextColor = Color.parseColor("#ffffffff");
        }

        int buttonBackground;
        if (getContext().getResources().getIdentifier("raterButtonsBgdColor", "color", getContext().getPackageName()) != 0) {
            buttonBackground = getContext().getResources().getColor(getContext().getResources().getIdentifier("raterButtonsBgdColor", "color", getContext().getPackageName()));

        } else {
            buttonBackground = Color.parseColor("#ffF3BD49");
        }

        // These are the same views as btnYes and btnNo, looked up again for coloring.
        TextView yesButton = findViewById(R.id.btnYes);
        TextView noButton = findViewById(R.id.btnNo);
        yesButton.setTextColor(buttonTextColor);
        noButton.setTextColor(buttonTextColor);
        yesButton.setBackgroundColor(buttonBackground);
        noButton.setBackgroundColor(buttonBackground);

        // The dialog panel is a rectangle with a 10 px corner radius filled with raterBgdColor and
        // outlined with a 3 dp stroke.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(raterBgdColor);
        drawable.setCornerRadius(10);
        int raterBgdStroke;
        if (getContext().getResources().getIdentifier("raterBgdStrokeColor", "color", getContext().getPackageName()) != 0) {
            raterBgdStroke = getContext().getResources().getColor(getContext().getResources().getIdentifier("raterBgdStrokeColor", "color", getContext().getPackageName()));

        } else {
            raterBgdStroke = Color.parseColor("#ff462604");
        }
        // Converts 3 dp to pixels for this display; at a density of 2.0 this gives 6 px.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, getContext().getResources().getDisplayMetrics());
        drawable.setStroke(strokeWidth, raterBgdStroke);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, getContext().getResources().getDisplayMetrics());
        // 15 dp of padding on every side of the root, converted the same way as the stroke.
        findViewById(R.id.raterRoot).setPadding(padding, padding, padding, padding);
        findViewById(R.id.raterRoot).setBackgroundDrawable(drawable);
    }


    @Override
    public void show() {
        // Replaces Dialog.show() with a gate, so callers can call it on every qualifying action
        // and let saved state decide.
        if (sharedPreferences.getBoolean(DISABLED, false))
            return;

        // The incremented count is committed synchronously before any decision, so every call
        // counts even when nothing is shown.
        long numOfLaunches = sharedPreferences.getInt(ACTIONS, 0) + 1;
        editor.putInt(ACTIONS, (int) numOfLaunches).commit();

        long curTime = System.currentTimeMillis();
        long launchTime = sharedPreferences.getLong(LAST_PROMPT, 0);

        // Example with a threshold of 3: calls 1 and 2 only count up. From the first display on,
        // the counter resets to 0. If the interval has not passed, the count is left above the
        // threshold, so each later call re-checks the time.
        if (numOfLaunches >= ACTIONS_TO_PROMPT) {
            boolean showFirstTime = sharedPreferences.getBoolean(SHOW_FIRST_TIME, true);
            if (showFirstTime) {
                editor.
                        putBoolean(SHOW_FIRST_TIME, false)
                        .putInt(ACTIONS, 0)
                        .putLong(LAST_PROMPT, System.currentTimeMillis()).apply();
                super.show();
            } else if (curTime > launchTime + MILLISEC_TO_PROMT) {
                editor
                        .putInt(ACTIONS, 0)
                        .putLong(LAST_PROMPT, System.currentTimeMillis()).apply();
                super.show();
            }
        } else {
            // Writes back the count that was already committed above.
            editor.putInt(ACTIONS, (int) numOfLaunches).apply();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Tries the store app's market: link first, then the store's web page in a browser. Returns 1
     * if either launch started, or -1 after showing ratingError in a toast.
     */
    private int handleRating(Context context) {
        int result = 1;
        try {
            //Open the app page in Google Play app
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {

            try {
                //If Google Play is not installed, open url in browser
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            } catch (Exception e) {
                // Reached only when both launches fail.
                result = -1;

                Toast.makeText(context, this.ratingError, Toast.LENGTH_SHORT).show();
            }
        }

        return result;
    }

    /**
     * Opens an email chooser with the subject, device name and API level in the body. The
     * recipient is the feedback address given to the constructor. Returns 1 when the chooser starts
     * and -1 after a toast otherwise; the caller disables the prompt only on 1.
     */
    public int handleFeedback() {
        int result = 1;

        Intent i = new Intent(Intent.ACTION_SENDTO);
        // A mailto: data URI with ACTION_SENDTO limits matches to email apps; the recipient goes
        // in through EXTRA_EMAIL instead.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{this.feedbackMail});

        i.putExtra(Intent.EXTRA_SUBJECT, this.feedbackSubject);
        // Html.fromHtml turns the markup into styled text: the prompt in red, a ruled line, then
        // the device name and API level.
        i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<font color='red'>" + this.writeFeedbackText + "</font><br>___________________________________________________________________________________<br><br>Device:<br>" + getDeviceName() + "<br>Android API:<br>" + getAndroidVersion()));
        try {

            getContext().startActivity(Intent.createChooser(i, this.feedbackDialogSubject));
        } catch (Exception e) {
            // The toast uses the constructor's context cast to Activity, so this path expects an
            // Activity to have been passed in.
            Toast.makeText((Activity) context, this.feedBackError, Toast.LENGTH_SHORT).show();
            result = -1;
        }
        return result;
    }

    /**
     * Formats as the SDK level followed by the release name in parentheses, for example "30 (11)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;

        return Build.VERSION.SDK_INT + " (" + release + ")";
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A case-sensitive prefix check: maker "abc" with model "abc M1" gives "Abc M1", while
        // model "M1" gives "Abc M1" too, built from both parts.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged; null or empty input
     * gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel only closes, because ratingChanged already disabled the prompt before these
        // buttons appeared.
        if (id == R.id.btnNo) {
            RaterDialog.this.dismiss();
        } else if (id == R.id.btnYes) {
            // The DISABLED flag is written again only when the email chooser actually started.
            int result = handleFeedback();
            if (result > 0)
                editor.putBoolean(RaterDialog.DISABLED, true).apply();
            RaterDialog.this.dismiss();
        }
    }

    /**
     * Estimates the screen diagonal in inches from pixel size over densityDpi. Example: 1080x1920
     * at 480 dpi gives 2.25 and 4.0 inches, and the square root of 21.0625 is about 4.59.
     */
    public static double getScreenSizeInInches(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        double x = dm.widthPixels / (double) dm.densityDpi;
        double y = dm.heightPixels / (double) dm.densityDpi;

        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

    }


}
