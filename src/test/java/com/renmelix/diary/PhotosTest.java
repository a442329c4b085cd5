/*
 * Robolectric tests of the diary's photo flows: picking from the gallery, taking a camera photo,
 * browsing and deleting in the viewer, and choosing a photo to share. A nested ContentProvider
 * bound to the media authority answers image queries from the static Media.ids array, so each test
 * decides what the gallery lists. Each flow starts from DiaryViewActivity through fromDiary,
 * clicks a button, and builds the started screen by hand with next, because Robolectric only
 * records start intents. The shared diary object and the MyDiaryHelper singleton carry state
 * between screens, and assertions read the diary's image list and helper.isChanged once a screen
 * finishes.
 */
package com.renmelix.diary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.gallery.model.Photo;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.renmelix.diary.activity.*;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /** The device's images */
    public static class Media extends ContentProvider {
        /**
         * Static so setUp can reset it and a test can swap it mid-run, as the camera test does
         * when a new image should appear; query ignores projection, selection and order and
         * returns one _ID row per entry.
         */
        static long[] ids;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            for (long id : ids) cursor.addRow(new Object[]{id});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final MyDiaryHelper helper = MyDiaryHelper.getInstance();
    /**
     * One diary object serves every screen in a test, so images added by the gallery or removed by
     * the viewer show up here without reloading.
     */
    private final MyDiary diary = new MyDiary();
    /**
     * Kept so a test can pause and resume the diary screen after a child screen finishes.
     */
    private ActivityController<DiaryViewActivity> diaryScreen;

    @Before
    public void setUp() {
        // These static flags outlive a test, so they are reset before each one.
        UIApplication.shouldLock = false;
        UIApplication.isBack = false;
        helper.load(app);
        // Three device images by default; the gallery adds its own tile at position 0, giving four
        // cells.
        Media.ids = new long[]{1, 2, 3};
        // Binding the provider to the media authority routes queries on EXTERNAL_CONTENT_URI to
        // Media.query.
        Robolectric.buildContentProvider(Media.class).create("media");
        // FileProvider keeps the roots it found in a static map: drop the last test's cache dir
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        diary.setDate(new Date());
    }

    /**
     * Builds the external images content URI with the id appended, e.g. media(2) ends in /2; tests
     * compare diary image lists against these values.
     */
    private static Uri media(long id) {
        return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
    }

    /**
     * Runs main-looper tasks due within the given time; idleFor(0) runs only tasks already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Up to 1000 rounds, each sleeping 10 ms of real time so worker threads progress and then
     * advancing the main looper 50 ms, so work that hops between a worker and the main thread can
     * finish; fails if the condition is still false afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Pops the last started intent, checks it targets the expected class, builds and sets up that
     * activity with the same intent, then idles 300 ms so delayed startup work runs.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idleFor(300);
        return screen;
    }

    /** Opens the diary as HomeActivity does, with these photos, and taps one of its buttons. */
    private <T extends Activity> T fromDiary(int button, Class<T> type, long... photos) {
        // Clearing first matters because the diary field is reused when one test opens screens
        // several times, as the viewer test does.
        diary.getListOfImages().clear();
        for (long id : photos) diary.putImage(media(id));
        // Set before setup() so the diary screen finds this diary, not in editing mode, when it is
        // created.
        helper.isUserEditing = false;
        helper.setCurrentDiary(diary);
        diaryScreen = Robolectric.buildActivity(DiaryViewActivity.class).setup();
        diaryScreen.get().findViewById(button).performClick();
        return next(diaryScreen.get(), type);
    }

    /**
     * The picker view holds its RecyclerView as its first child.
     */
    private static RecyclerView grid(Activity screen) {
        return (RecyclerView) ((ViewGroup) screen.findViewById(R.id.customImagePickerView)).getChildAt(0);
    }

    /**
     * findViewByPosition returns null for cells not laid out, so positions must be on screen.
     */
    private static View cell(Activity screen, int position) {
        return grid(screen).getLayoutManager().findViewByPosition(position);
    }

    /**
     * A cell counts as marked when its second child is visible.
     */
    private static boolean marked(Activity screen, int position) {
        return ((ViewGroup) cell(screen, position)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks cells in order, then runs due main-thread tasks once so work posted by the clicks
     * completes.
     */
    private static void tap(Activity screen, int... positions) {
        for (int p : positions) cell(screen, p).performClick();
        idleFor(0);
    }

    /**
     * If the gallery asked for READ_MEDIA_IMAGES on start, answers as the system would: the
     * permission is granted first when allowed so later permission checks agree with the result
     * code, 0 being granted and -1 denied. With no request, the gallery is returned as is.
     */
    private GalleryActivity openGallery(boolean grant) {
        GalleryActivity g = fromDiary(R.id.btnPhotos, GalleryActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(g).getLastRequestedPermission();
        if (asked == null) return g;
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        g.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant ? 0 : -1});
        idleFor(0);
        return g;
    }

    /**
     * Tapping 2, 3, 1, 3 marks positions 2, 3 and 1 and then unmarks 3; the expected list
     * media(2), media(3) fits a grid listing ids 3, 2, 1, with photos kept in the order they were
     * tapped.
     */
    @Test
    public void galleryPickAddsSelectedPhotosInOrderAndDiaryShowsFirst() {
        GalleryActivity g = openGallery(true);
        assertEquals(4, grid(g).getAdapter().getItemCount());
        assertEquals(R.drawable.take_a_photo, cell(g, 0).getTag());
        tap(g, 2, 3, 1, 3);
        assertTrue(marked(g, 1) && marked(g, 2) && !marked(g, 3));
        g.findViewById(R.id.btnDone).performClick();
        assertTrue(g.isFinishing());
        assertEquals(Arrays.asList(media(2), media(3)), diary.getImages());
        assertTrue(helper.isChanged());
        // Pausing and resuming the diary screen makes it show its first photo; the Glide request
        // tagged on the photos button must name media(2) as its model.
        diaryScreen.pause().resume();
        Object glideRequest = diaryScreen.get().findViewById(R.id.btnPhotos).getTag(R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(glideRequest).contains("[model=" + media(2) + ","));
    }

    /**
     * Denying shows a dialog whose negative button closes the gallery; a granted gallery left by
     * Back after a tap adds nothing and leaves the helper unchanged.
     */
    @Test
    public void galleryDeniedOrBackAddsNothing() {
        GalleryActivity g = openGallery(false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(g.isFinishing());
        g = openGallery(true);
        tap(g, 1);
        g.findViewById(R.id.btnBack).performClick();
        assertTrue(g.isFinishing() && diary.getImages().isEmpty());
        assertFalse(helper.isChanged());
    }

    /** Taps the take-a-photo tile and answers as the camera app, to a recreated screen if asked. */
    private GalleryActivity takePhoto(boolean recreate) throws IOException {
        // A fake camera app registered for ACTION_IMAGE_CAPTURE gives the gallery an activity to
        // launch from the camera tile.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        GalleryActivity g = openGallery(true);
        tap(g, 0);
        Intent capture = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output must be a FileProvider URI under the app's .provider authority; the test
        // writes a 40x30 JPEG into the cache-dir file named by its last path segment, as a camera
        // would.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With recreate, the gallery's state is saved and a new instance is built from it, so the
        // result reaches a screen that has only its saved state.
        if (recreate) {
            Bundle state = new Bundle();
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(g, state);
            g = Robolectric.buildActivity(GalleryActivity.class, g.getIntent()).setup(state).get();
        }
        shadowOf(g).receiveResult(capture, Activity.RESULT_OK, null);
        return g;
    }

    @Test
    public void cameraPhotoIsSavedAndGridRefreshesOrSaveFailedShows() throws Exception {
        // A plain file named Diary in the public Pictures folder blocks a Diary directory there,
        // so the first save must fail with the save_failed toast.
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Diary");
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        takePhoto(true);
        waitFor(() -> app.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));

        // With the blocker removed the save works; id 4 is added to the provider as the stored
        // image, so the refreshed grid shows the tile plus four images.
        assertTrue(pictures.delete());
        GalleryActivity g = takePhoto(false);
        Media.ids = new long[]{1, 2, 3, 4};
        waitFor(() -> grid(g).getAdapter().getItemCount() == 5);
        File[] saved = pictures.listFiles();
        // Exactly one file is saved, a non-empty PNG even though the camera wrote a JPEG.
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    @Test
    public void photosScreenOpensViewerAndGallery() {
        // With photos 1 and 2, position 1 holds media(2), so this screen lists the diary's photos
        // in order with no extra tile.
        PhotosActivity p = fromDiary(R.id.btnPhotos, PhotosActivity.class, 1, 2);
        assertEquals(media(2), ((Photo) cell(p, 1).getTag()).getUri());
        tap(p, 1);
        next(p, PhotoViewActivity.class);
        p.findViewById(R.id.btnAdd).performClick();
        next(p, GalleryActivity.class);
    }

    /**
     * Every call resets the diary to photos 1, 2, 3 before opening the viewer on the tapped cell.
     */
    private PhotoViewActivity openViewer(int position) {
        PhotosActivity p = fromDiary(R.id.btnPhotos, PhotosActivity.class, 1, 2, 3);
        tap(p, position);
        return next(p, PhotoViewActivity.class);
    }

    @Test
    public void viewerDeletesThePhotoOnScreen() {
        PhotoViewActivity v = openViewer(0);
        RecyclerViewPager pager = v.findViewById(R.id.recyclerViewPager);
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, w * (0.8f - i * 0.1f), y, 0));
        }
        idleFor(1000);
        assertEquals(1, pager.getCurrentPosition());
        v.findViewById(R.id.btnDelete).performClick();
        assertTrue(v.isFinishing() && helper.isChanged());
        assertEquals(Arrays.asList(media(1), media(3)), diary.getImages());

        // Opening on position 2 deletes media(3); Close deletes nothing and all three photos stay.
        openViewer(2).findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList(media(1), media(2)), diary.getImages());
        v = openViewer(0);
        v.findViewById(R.id.btnClose).performClick();
        assertTrue(v.isFinishing());
        assertEquals(3, diary.getImages().size());
    }

    /**
     * The second photo slot on the share screen opens the chooser with index 1 marked; tapping
     * cell 2 returns RESULT_OK with selected set to 2.
     */
    @Test
    public void choosePhotoMarksSelectedAndReturnsIndex() {
        ShareActivity s = fromDiary(R.id.btnShare, ShareActivity.class, 1, 2, 3);
        s.findViewById(R.id.imgPhoto2).performClick();
        ChoosePhotoActivity c = next(s, ChoosePhotoActivity.class);
        assertTrue(marked(c, 1) && !marked(c, 0) && !marked(c, 2));
        tap(c, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals(2, shadowOf(c).getResultIntent().getIntExtra("selected", -1));
    }
}
