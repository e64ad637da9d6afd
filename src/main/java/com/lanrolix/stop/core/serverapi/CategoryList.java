/*
 * Fetches the category list with a GET request, parses the body once into ResponseJson and answers
 * lookups over its records. Lookups by level or theme go through createArrays, which lazily builds
 * a theme-keyed map, a level-keyed SparseArray, a sorted list of levels and the highest level.
 * Lookups by category id scan the parsed records directly. Language and country filtering is
 * shared through categoryExistsForCountry. load() clears the parsed response and every derived
 * index before fetching again, so the next lookup rebuilds them from the new content.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;
import android.util.SparseArray;

import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CategoryList extends BaseStopRequest {

    public CategoryList(Application app) {
        super(app);
    }

    @Override
    protected IHttpWrapper.Method getRequestMethod() {
        return IHttpWrapper.Method.GET;
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "category/list";
    }

    @Override
    @Produce
    public Event produceEvent()
    {
        // @Produce makes Otto call this when a subscriber registers, so a new subscriber gets the
        // current status at once.
        return new Event(this, getCurrentStatus() );
    }

    /**
     * Null until content parses successfully; load() resets it.
     */
    ResponseJson response;

    HashMap<String, ArrayList<RecordJson>> categoriesByTheme;
    /**
     * SparseArray keeps its keys in ascending order, which keyAt iteration below relies on.
     */
    SparseArray<ArrayList<RecordJson>> categoriesByLevel;
    /**
     * Rebuilt on every createArrays call, even when both maps already exist.
     */
    ArrayList<Integer> levelsWithCategories;
    /**
     * Only ever raised by createArrays and reset to 0 by load(). If every level is negative it
     * stays 0.
     */
    int maxLevel = 0;

    /**
     * Parses the content once and keeps the result. With no content, or when parsing throws, an
     * empty ResponseJson is returned without being kept, so this never returns null and its
     * records are never null.
     */
    public ResponseJson getCategoryListResponse() {
        if (response == null){
            try {
                byte [] contents = getContent();
                if (contents != null){
                    Gson gson = new Gson();
                    // new String(contents) decodes the bytes with the platform default charset.
                    response = gson.fromJson(new String(contents), ResponseJson.class);
                }
            }catch (Exception e){
                CCLog.logError(e.getMessage());
                e.printStackTrace();
            }
            if (response == null){
                ResponseJson empty = new ResponseJson();
                empty.records = new RecordJson[0];
                return empty;
            }
            // Callers iterate records without a null check, so a parsed body without "Records"
            // gets an empty array here.
            if (response.records == null){
                response.records = new RecordJson[0];
            }
        }

        return response;
    }


    //WE WILL POPULATE THIS WITH YOUR THEME ID => HASHMAP
    // AND WITH YOUR LEVEL UNLOCK => SPARSE ARRAY
    private void createArrays(){
        ResponseJson json = getCategoryListResponse();
        // Each list keeps records in response order. Example: themes A, B, A give A:[r1, r3] and
        // B:[r2].
        if (categoriesByTheme == null)
        {
            categoriesByTheme = new HashMap<String, ArrayList<RecordJson>>();
            ArrayList<RecordJson> categoriesInThisOne = null;
            for (RecordJson record : json.records)
            {
                if (categoriesByTheme.get(record.themeId) == null)
                    categoriesByTheme.put(record.themeId, new ArrayList<RecordJson>());

                categoriesInThisOne = categoriesByTheme.get(record.themeId);
                categoriesInThisOne.add(record);
            }
        }

        if (categoriesByLevel == null)
        {
            categoriesByLevel = new SparseArray<ArrayList<RecordJson>>();
            ArrayList<RecordJson> levelAndCategories = null;
            for (RecordJson record : json.records)
            {
                // Records sharing a levelUnlock go into one list, so each list holds exactly one
                // level.
                if (categoriesByLevel.get(record.levelUnlock) == null)
                    categoriesByLevel.put(record.levelUnlock, new ArrayList<RecordJson>());

                levelAndCategories = categoriesByLevel.get(record.levelUnlock);
                levelAndCategories.add(record);
            }
        }

        //Get it into an array
        levelsWithCategories = new ArrayList<Integer>();
        // Example: keys added as 6, 2, 4 are iterated as 2, 4, 6, giving levelsWithCategories [2,
        // 4, 6] and maxLevel 6.
        for (int i = 0; i < categoriesByLevel.size(); ++i){
            levelsWithCategories.add(categoriesByLevel.keyAt(i));
            if (maxLevel < categoriesByLevel.keyAt(i)){
                maxLevel = categoriesByLevel.keyAt(i);
            }
        }

        Collections.sort(levelsWithCategories);


    }

    /**
     * Returns the levelUnlock of the first level above currentLevel holding a record for this
     * language and country, or 0 once the skipping passes maxLevel. Example: levels {2, 4, 6} and
     * currentLevel 2: level 3 is skipped and level 4 is checked. If none of its records match,
     * level 5 is skipped and 6 is checked; if none match there either, 0 is returned.
     */
    public int getNextLevelWithCategory(int currentLevel,String currentLanguage, String countryId) {
        // -1 means still searching, 0 means no later level matched, and any other value is the
        // found level.
        int foundLevel = -1;

        int levelIndex = currentLevel + 1;

        // If any index is missing, all of them are built before the search.
        if (categoriesByTheme == null || levelsWithCategories == null || categoriesByLevel == null)
            createArrays();

        while (foundLevel == -1){
            //Skip levels without categories; give up once the highest level is passed
            while (levelsWithCategories.indexOf(levelIndex) == -1){
                ++levelIndex;
                if (levelIndex > maxLevel)
                {
                    foundLevel = 0;
                    break;
                }
            }
            if (foundLevel == -1){
                // Not null here, because the inner loop stopped on a level present in
                // levelsWithCategories.
                ArrayList<RecordJson> lielevelAndCategories =  categoriesByLevel.get(levelIndex);
                for (RecordJson record : lielevelAndCategories){
                    if (record.cultureId.equalsIgnoreCase(currentLanguage) && categoryExistsForCountry(record, countryId))
                    {
                        foundLevel = record.levelUnlock;
                        break;
                    }
                }
            }
            // Moves past a level with no matching record. After a level is found or 0 is set, the
            // outer loop exits anyway.
            ++levelIndex;
        }

        return foundLevel;
    }

    /**
     * Returns every record with levelUnlock at or below currentLevel that matches the language
     * (case-insensitive) and country, ordered by ascending level and then response order.
     */
    public ArrayList<RecordJson> getCategoriesUnlockedByLevel(int currentLevel, String currentLanguage, String countryId) {
        ArrayList<RecordJson> allCategoriesList = new ArrayList<RecordJson>();

        if (categoriesByTheme == null || levelsWithCategories == null || categoriesByLevel == null)
            createArrays();


        //We are going to iterate through all the categories
        //If they are from the current activeUser language  and they are available at this level or below,
        //We are to add them to the list, we don't care firstly about theme
        for (int i = 0; i < categoriesByLevel.size(); ++i){
            int level = categoriesByLevel.keyAt(i);
            ArrayList<RecordJson> lielevelAndCategories =  categoriesByLevel.get(level);

            for (RecordJson record : lielevelAndCategories){
                // Every record in a list shares one level, so this break skips the whole list.
                // Example: currentLevel 3 with levels {2, 4} checks the level 2 records and skips
                // level 4 on its first record.
                if (currentLevel < level) //They are levels above me, we don't care
                    break;

                if (record.cultureId.equalsIgnoreCase(currentLanguage) && categoryExistsForCountry(record, countryId))
                {
                    allCategoriesList.add(record);
                }
            }
        }
        return allCategoriesList;
    }

    /**
     * Filters the unlocked records by exact, case-sensitive equality of themeId with
     * primaryColorId, so no matching theme yields an empty list.
     */
    public ArrayList<RecordJson> getCategoriesUnlockedByLevelForTheme(int currentLevel, String primaryColorId, String currentLanguage, String countryId) {
        ArrayList<RecordJson> allCategoriesList = new ArrayList<RecordJson>();


       ArrayList<RecordJson> categoriesUnlockedByLevel = getCategoriesUnlockedByLevel(currentLevel, currentLanguage, countryId);

        for (RecordJson record : categoriesUnlockedByLevel) {
            if (record.themeId.equals(primaryColorId)) {
                allCategoriesList.add(record);
            }
        }

        return allCategoriesList;
    }


    /**
     * Only records at exactly currentLevel are considered, and the first matching record's id is
     * returned.
     */
    public String getCategoryIdForLevel(int currentLevel, String currentLanguage, String countryId) {
        // Returned when the level exists but no record matches the language and country.
        String category = "OPS";


        if (categoriesByTheme == null || levelsWithCategories == null || categoriesByLevel == null)
            createArrays();


        //Get the category array for this level
        if (categoriesByLevel.get(currentLevel) == null){
            // A missing level returns this fixed message instead of a category id.
            return "No level on current level ";
        }
        CCLog.logDebug("There are " + categoriesByLevel.get(currentLevel).size() + " categories for level " + currentLevel);

        //We are going to iterate through the categories of this level
        //and return the first one from the current activeUser language and country
        for (RecordJson record : categoriesByLevel.get(currentLevel)){
            if (record.cultureId.equalsIgnoreCase(currentLanguage) && categoryExistsForCountry(record, countryId))
            {
                category = record.categoryId;
                return category;
            }
        }
        return category;
    }


    /**
     * Unlike the other level lookups, cultureId is compared with equals here, so case matters. An
     * unknown theme gives an empty list.
     */
    public ArrayList<RecordJson> getCategoriesForTheme(String primaryColorId, String currentLanguage, String countryId) {
        ArrayList<RecordJson> randomCategoryLis = new ArrayList<RecordJson>();

        if (categoriesByTheme == null || levelsWithCategories == null || categoriesByLevel == null)
            createArrays();

        ArrayList<RecordJson> allCategoriesWithColorList = categoriesByTheme.get(primaryColorId);

        if (allCategoriesWithColorList != null){
            for (RecordJson record : allCategoriesWithColorList) {
                if (record.cultureId.equals(currentLanguage) && categoryExistsForCountry(record, countryId)) {
                    randomCategoryLis.add(record);
                }
            }
        }

        return randomCategoryLis;
    }

    /**
     * Scans the parsed records directly without building indexes. The first case-insensitive id
     * match wins, and no match returns null.
     */
    public String getThemeForCategory(String category) {
        String themeId = null;

        ResponseJson json = getCategoryListResponse();

        for (RecordJson record : json.records) {
            if (record.categoryId.equalsIgnoreCase(category)) {
                themeId = record.themeId;
                break;
            }
        }

        return themeId;
    }

    public String getCategoryName(String categoryId) {

        String categoryName = null;

        ResponseJson json = getCategoryListResponse();

        for (RecordJson record : json.records) {
            if (record.categoryId.equalsIgnoreCase(categoryId)) {
                // getName may return a localized name chosen by the active user's country.
                categoryName = record.getName();
                break;
            }
        }

        return categoryName;
    }

    /**
     * Returns false both when the category is not one-word and when no record has this id.
     */
    public boolean isCategoryOneWord(String categoryId) {

        boolean retVal = false;

        ResponseJson json = getCategoryListResponse();

        for (RecordJson record : json.records) {
            if (record.categoryId.equalsIgnoreCase(categoryId)) {
                retVal = record.isOneWord();
                break;
            }
        }

        return retVal;
    }


    /**
     * Returns false both when the flag is unset and when the id is not found.
     */
    public boolean isCategoryNew(String categoryId) {

        boolean retVal = false;

        ResponseJson json = getCategoryListResponse();

        for (RecordJson record : json.records) {
            if (record.categoryId.equalsIgnoreCase(categoryId)) {
                retVal = record.isNew();
                break;
            }
        }

        return retVal;
    }

    /**
     * Returns null rather than an empty map when there are no records. A duplicate id keeps the
     * name of the last record.
     */
    public HashMap<String, String> getCategoryNamesIndexedById() {
        HashMap<String, String> idXName = null;

        ResponseJson json = getCategoryListResponse();

        if (json != null && json.records != null && json.records.length > 0)
        {
            idXName = new HashMap<String, String>();

            for (RecordJson record : json.records)
            {
                idXName.put(record.categoryId, record.getName());
            }
        }


        return idXName;
    }

    /*
    IF countries are present - we will only include the category if the country passed in is one of the present countries
     */
    private boolean categoryExistsForCountry(RecordJson record, String countryId) {
        if (record.countries.length > 0){
            for (int i = 0; i < record.countries.length; ++i){
                if (record.countries[i].equalsIgnoreCase(countryId))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void load() {
        //force a clean request and a new fetch
        response = null;
        // maxLevel only grows inside createArrays, so it must be reset here or a level from the
        // old response would remain the search bound.
        maxLevel = 0;
        categoriesByTheme = null;
        categoriesByLevel = null;
        levelsWithCategories = null;
        // The request data is replaced with an empty map before the base class performs the fetch.
        mRequestData = new HashMap<String, String>();
        super.load();
    }

    static public class ResponseJson extends BaseResponseJson {
        @SerializedName("Records")
        public RecordJson[] records;
    }

    static public class RecordJson {
        @SerializedName("CategoryId")
        public String categoryId;
        @SerializedName("Theme")
        public String themeId;
        @SerializedName("LevelUnlock")
        public int levelUnlock;
        @SerializedName("CultureId")
        public String cultureId;
        @SerializedName("Name")
        public String name;
        @SerializedName("LocalizedName")
        public HashMap<String, String> nomeLocalizado;
        @SerializedName("Description")
        public String description;
        @SerializedName("WeightByMaxRounds")
        public WeightByMaxRounds[] weightByMaxRounds;
        @SerializedName("Weight")
        public int weight;
        @SerializedName("OneWord")
        public boolean oneWordFlag;
        @SerializedName("New")
        public boolean newCategoryFlag;
        @SerializedName("Countries")
        public String[] countries;

        /**
         * Uses the entry of nomeLocalizado whose key equals the active user's country id, ignoring
         * case, and otherwise falls back to name. Example: {"BR": "x"} with country "br" returns
         * "x".
         */
        public String getName(){
            String returnValue = name;
            if (nomeLocalizado != null && nomeLocalizado.size() > 0){

                //Get the country id from this activeUser
                String countryId = Session.getInstance().getActiveUser().getCountryId();

                for(String langCode : nomeLocalizado.keySet()){
                    if (countryId.equalsIgnoreCase(langCode)){
                        returnValue = nomeLocalizado.get(langCode);
                        break;
                    }
                }
            }
            return returnValue;
        }

        public boolean isOneWord() {
            return oneWordFlag;
        }

        public boolean isNew() {
            return newCategoryFlag;
        }
    }

    /**
     * Gson-mapped pair of ints read from each WeightByMaxRounds entry.
     */
    static public class WeightByMaxRounds {
        @SerializedName("MaxRounds")
        public int maxRounds;
        @SerializedName("Weight")
        public int weight;
    }

    /**
     * Inner class, so each Event is tied to a CategoryList instance.
     */
    public class Event extends ModelEvent {

        public Event(Model model, Status status) {
            super(model, status);
        }

    }
}
