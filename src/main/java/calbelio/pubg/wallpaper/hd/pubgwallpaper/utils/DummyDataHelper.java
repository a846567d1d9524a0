/*
 * Builds fixed JSON arrays in memory, using the key names from Category and CatWiseImage so the
 * entries have the same shape as category and image data. getDummyCategoryArray combines three
 * private builders, each returning one category object, and getImagesForCategory returns ten image
 * objects. Nothing is read from the network or disk, and every call builds fresh objects.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.Category;

public class DummyDataHelper {

    /**
     * Returns three category objects in a fixed order, with ids 1, 2 and 3 and image counts 10, 70
     * and 100.
     */
    public static JSONArray getDummyCategoryArray() {
        JSONArray tempArray = new JSONArray();
        tempArray.put(getBatManJson());
        tempArray.put(getWonderWomenJson());
        tempArray.put(getBlackPantherJson());
        return tempArray;
    }

    /**
     * Fills id, path, count and name on a new object. If a put threw, the error is printed and the
     * object is still returned with whatever keys were added before it.
     */
    private static JSONObject getBatManJson() {
        JSONObject tempJson = new JSONObject();
        try {
            tempJson.put(Category.CAT_ID, 1);
            tempJson.put(Category.CAT_PATH, "http://www.wallpaperbetter.com/wallpaper/647/819/826/batman-comics-dc-comics-superheroes-concept-art-1080P-wallpaper-middle-size.jpg");
            tempJson.put(Category.CAT_IMAGE_COUNT, 10);
            tempJson.put(Category.CAT_NAME, "Batman");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempJson;
    }

    /**
     * Category id 2 with a count of 70, built with the same four keys and error handling as the
     * first builder.
     */
    private static JSONObject getWonderWomenJson() {
        JSONObject tempJson = new JSONObject();
        try {
            tempJson.put(Category.CAT_ID, 2);
            tempJson.put(Category.CAT_PATH, "http://www.wallpaperbetter.com/wallpaper/979/385/131/dc-comics-wonder-woman-superhero-girl-hs-hd-pictures-720P-wallpaper-middle-size.jpg");
            tempJson.put(Category.CAT_IMAGE_COUNT, 70);
            tempJson.put(Category.CAT_NAME, "Wonder Women");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempJson;
    }

    /**
     * Category id 3 with a count of 100, the last element of the category array.
     */
    private static JSONObject getBlackPantherJson() {
        JSONObject tempJson = new JSONObject();
        try {
            tempJson.put(Category.CAT_ID, 3);
            tempJson.put(Category.CAT_PATH, "http://www.wallpaperbetter.com/wallpaper/988/21/102/captain-america-civil-war-black-panther-4k-2K-wallpaper-middle-size.jpg");
            tempJson.put(Category.CAT_IMAGE_COUNT, 100);
            tempJson.put(Category.CAT_NAME, "Black Panther");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempJson;
    }

    /**
     * Takes no category argument and returns the same ten entries on each call. Each entry has
     * only img_path and img_id (1 to 10), so readers of img_name or img_desc find no value. One
     * try block covers all ten puts, so an exception would leave the array holding only the
     * entries added before it.
     */
    public static JSONArray getImagesForCategory() {
        JSONArray json_array = new JSONArray();
        try {
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/9e/5a/9f/9e5a9fd5527acd73ae43e4a0fcb11582.jpg").put(CatWiseImage.IMG_ID, 1));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/89/12/f7/8912f7b03b7043651c8ce732c51d01ca.jpg").put(CatWiseImage.IMG_ID, 2));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/ae/df/b1/aedfb16e68b7c50df13b7e17031fb1e3.jpg").put(CatWiseImage.IMG_ID, 3));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/b9/ca/8b/b9ca8be7f8b5944cd10260ea477a4cd2.jpg").put(CatWiseImage.IMG_ID, 4));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/a0/f7/e7/a0f7e706cfe261ab3af10466a0460890.jpg").put(CatWiseImage.IMG_ID, 5));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/4f/91/f9/4f91f9c62eceb0898704cf76bf3756f7.jpg").put(CatWiseImage.IMG_ID, 6));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/3a/39/57/3a3957eaf51fa571ad0fdcdcdfa3ec7b.jpg").put(CatWiseImage.IMG_ID, 7));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/33/da/e1/33dae1de9782da9205fac687d89d2b43.jpg").put(CatWiseImage.IMG_ID, 8));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/dc/6b/e9/dc6be910baaff0ad0de6fb8af189c9f1.jpg").put(CatWiseImage.IMG_ID, 9));
            json_array.put(new JSONObject().put(CatWiseImage.IMG_PATH, "https://i.pinimg.com/564x/db/22/40/db224026574748c43a509f9bab928936.jpg").put(CatWiseImage.IMG_ID, 10));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json_array;

    }
}
