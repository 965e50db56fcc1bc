/*
 * On a background thread, sends an HTTP GET to each category's JSON URL. Categories whose request
 * failed or returned 404 are dropped, and the rest are kept. The filtered list goes to the
 * listener on the main thread in onPostExecute.
 */
package skin.editor.minecraft.helpers;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import skin.editor.minecraft.interfaces.ITaskComplete;
import skin.editor.minecraft.models.ModelSkinCategory;

public class URLChecker extends AsyncTask<Void, Object, List<ModelSkinCategory>> {

    private ITaskComplete listener;

    private List<ModelSkinCategory> skinCategoryList;

    public URLChecker(List<ModelSkinCategory> skinCategoryList, ITaskComplete listener) {
        this.skinCategoryList = skinCategoryList;
        this.listener = listener;
    }


    /**
     * Builds a new list and leaves the input untouched, and the kept categories stay in input
     * order.
     */
    @Override
    protected List<ModelSkinCategory> doInBackground(Void... params) {

        List<ModelSkinCategory> categoryList = new ArrayList<ModelSkinCategory>();

        for (int i = 0; i < skinCategoryList.size(); i++) {
            HttpClient client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(skinCategoryList.get(i).getTmpJsonUrl());
            HttpResponse response = null;
            try {
                response = client.execute(httpGet);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A null response means execute threw an IOException. Any status other than 404,
            // including other error codes, keeps the category.
            if (response == null || response.getStatusLine().getStatusCode() == 404) {
                //Удаляем из списка
            } else {
                categoryList.add(skinCategoryList.get(i));
            }
        }


        return categoryList;
    }

    @Override
    protected void onPostExecute(List<ModelSkinCategory> list) {
        // Runs on the UI thread. The listener may have been replaced through setListener while the
        // task was running.
        listener.onTaskComplete(list);
    }

    public void setListener(ITaskComplete listener) {
        this.listener = listener;
    }
}
