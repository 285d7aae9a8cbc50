package cn.zhui.client2880658;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

/** Runs stubs/server.py on the port of the app's setting, and waits for the app on the main looper. */
final class TestServer
{
  private static Process process;

  static void start() throws Exception
  {
    int port = URI.create(ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "")).getPort();
    process = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port)).inheritIO().start();
    for (int i = 0; i < 100; i++)
    {
      try (Socket socket = new Socket("127.0.0.1", port))
      {
        return;
      }
      catch (IOException e)
      {
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("stub server did not start");
  }

  /** A test rule that runs the server around each test: {@code @Rule public final ExternalResource server = TestServer.running();} */
  static ExternalResource running()
  {
    return new ExternalResource()
    {
      @Override
      protected void before() throws Throwable
      {
        start();
      }

      @Override
      protected void after()
      {
        try
        {
          stop();
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
      }
    };
  }

  static void stop() throws Exception
  {
    process.destroy();
    process.waitFor();
  }

  static void waitFor(BooleanSupplier done) throws Exception
  {
    for (int i = 0; i < 200; i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean())
        return;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  /** Starts the launcher and waits for the home page's rows. */
  static main startMain() throws Exception
  {
    main home = Robolectric.buildActivity(main.class).setup().get();
    waitFor(() -> texts(home.getWindow().getDecorView()).contains("关于我们"));
    return home;
  }

  /** Taps the row of a home page entry's page and opens what the row's action starts. */
  static <T extends Activity> T openFrom(String page, String row, Class<T> screen) throws Exception
  {
    main home = startMain();
    tap(home.getWindow().getDecorView(), page);
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    BaseActivity list = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    waitFor(() -> texts(list.getWindow().getDecorView()).contains(row));
    tap(list.getWindow().getDecorView(), row);
    Intent[] opened = new Intent[1];
    waitFor(() -> (opened[0] = shadowOf(list).getNextStartedActivity()) != null);
    assertEquals(screen.getName(), opened[0].getComponent().getClassName());
    return Robolectric.buildActivity(screen, opened[0]).setup().get();
  }

  /** Logs user in on the server, as the login screen does, and keeps the login string. */
  static void login(String user, String password) throws Exception
  {
    String url = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/passport/UserLogin.aspx?u=" + user + "&p=" + password;
    ServerConfig.loginString = HttpClient.request(null, url, 0, false, false).getString("LoginStr");
  }

  /** The newest dialog that shows and is not a loading spinner, once one shows. */
  static AlertDialog alert() throws Exception
  {
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog)
        && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Presses a dialog's button and lets its click run. */
  static void press(AlertDialog dialog, int button)
  {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of the visible TextViews under view. */
  static List<String> texts(View view)
  {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE)
      return texts;
    if (view instanceof TextView && ((TextView)view).getText().length() > 0)
      texts.add(((TextView)view).getText().toString());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        texts.addAll(texts(((ViewGroup)view).getChildAt(i)));
    return texts;
  }

  /** The first view of the given class under view, or null. */
  static <T> T find(View view, Class<T> type)
  {
    if (type.isInstance(view))
      return type.cast(view);
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
    {
      T found = find(((ViewGroup)view).getChildAt(i), type);
      if (found != null)
        return found;
    }
    return null;
  }

  /** Taps the row that shows text. */
  static void tap(View root, String text)
  {
    View view = findText(root, text);
    while (!view.hasOnClickListeners())
      view = (View)view.getParent();
    view.performClick();
  }

  private static View findText(View view, String text)
  {
    if (view instanceof TextView && text.contentEquals(((TextView)view).getText()))
      return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
    {
      View found = findText(((ViewGroup)view).getChildAt(i), text);
      if (found != null)
        return found;
    }
    return null;
  }
}
