package config;

import com.solnevo.flyct.agriInsta.NetworkUtils;

import org.json.JSONObject;

/**
 * Gets a URL (its parameters already in the query string) and parses the answer as a JSON object;
 * an empty object when the backend cannot be reached or answers something else.
 */
public class JSONParser {

    public JSONObject getJSONFromUrl(String url) {
        try {
            return new JSONObject(new NetworkUtils().getResponce(url));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
