package com.zenralix.matrix.compliance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.da.DAClient;
import com.da.internal.client.hook.PackageInstallHook;
import com.google.devrel.gmscore.tools.apk.arsc.Chunk;
import com.google.devrel.gmscore.tools.apk.arsc.ResourceValue;
import com.google.devrel.gmscore.tools.apk.arsc.u7ecf_2;
import com.google.devrel.gmscore.tools.apk.arsc.u8d5b_2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import xml.TTAdPlugin;

public class PackageInstallFilter extends Activity {
  public static final int DEFAULT_VALUE = 0;
  public AlertDialog progressDialog;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri data = getIntent().getData();
    progressDialog = new AlertDialog.Builder(this).setMessage("正在解析APK").setCancelable(false).show();
    progressDialog.setCanceledOnTouchOutside(false);
    new AsyncTask<Uri, Integer, String>() {
      @Override
      public final String doInBackground(Uri... uris) {
        try {
          ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
          boolean hasManifest = false;
          try (ZipInputStream zipInputStream = new ZipInputStream(getContentResolver().openInputStream(data))) {
          ZipEntry zipEntry;
          while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            if (TextUtils.equals(zipEntry.getName(), "AndroidManifest.xml")) {
              byte[] buff = new byte[4096];
              int n = 0;
              while ((n = zipInputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, n);
              }
              hasManifest = true;
              break;
            }
          }
          }
          if (!hasManifest) {
            return null;
          }

          // Parse the binary manifest and read the "package" attribute of <manifest>
          ByteBuffer byteBuffer = ByteBuffer.wrap(outputStream.toByteArray());
          byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
          u8d5b_2 resourceTable = (u8d5b_2) Chunk.祸(byteBuffer, null);
          for (Chunk chunk : (Collection<Chunk>) resourceTable.生.values()) {
            if (chunk instanceof u7ecf_2) {
              u7ecf_2 xmlStartElementChunk = (u7ecf_2) chunk;
              if ("manifest".equals(xmlStartElementChunk.续(xmlStartElementChunk.果))) {
                List<TTAdPlugin> attributes = xmlStartElementChunk.报;
                for (TTAdPlugin attribute : attributes) {
                  if ("package".equals(attribute.getString(attribute.getNameIndex())) && attribute.getTypedValue().生() == ResourceValue.Type.STRING) {
                    return resourceTable.雨(attribute.getTypedValue().祸());
                  }
                }
              }
            }
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
        return null;
      }

      @Override
      public final void onCancelled() {
        progressDialog.dismiss();
        finish();
      }

      @Override
      public final void onPostExecute(String packageName) {
        progressDialog.dismiss();
        finish();
        if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, getPackageName())) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=" + packageName));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            startActivity(intent);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        } else {
          Intent intent = new Intent(getIntent());
          intent.setComponent(null);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          DAClient client = DAClient.INSTANCE;
          // Let the forwarded install intent pass the hook instead of being filtered again
          PackageInstallHook.bypassFilter.set(true);
          try {
            startActivity(intent);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
    }.execute(data);
  }
}
