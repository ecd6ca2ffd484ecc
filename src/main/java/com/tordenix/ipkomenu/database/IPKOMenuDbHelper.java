/*
 * Defines and seeds a local SQLite database through Android's SQLiteOpenHelper. One table holds
 * favorite code ids; the other holds shop rows with text name and location fields, an integer type
 * and a coordinate pair. The framework calls onCreate the first time the file is opened, which
 * creates both tables and then inserts a fixed shop list, building one INSERT string per Shop with
 * createShopEntryQuery. When DATABASE_VERSION is raised, onUpgrade drops both tables and reruns
 * onCreate, so stored favorites are discarded and the shop list is rebuilt. Callers that add a
 * favorite get the INSERT text from createFavoriteCodeQuery and run it themselves.
 */
package com.tordenix.ipkomenu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordenix.ipkomenu.objects.Shop;

/**
 * The constructor opens nothing. The database file is created or migrated only when a caller first
 * asks the helper for a readable or writable database, and onCreate or onUpgrade runs at that
 * point.
 */
public class IPKOMenuDbHelper extends SQLiteOpenHelper {
	/**
	 * File name the helper opens in the app's database directory. Changing it makes the helper
	 * start a new empty file and run onCreate there, while the file under the old name stays on
	 * disk.
	 */
	public static final String DATABASE_NAME = "IPKO.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A new file (stored
	 * version 0) goes to onCreate, and a lower stored version goes to onUpgrade, so raising this
	 * from 1 to 2 drops and reseeds both tables on the next open.
	 */
	public static final int DATABASE_VERSION = 1;
	
	/**
	 * The type suffixes begin with a space so they can follow a column name directly; for example,
	 * _SHOP_NAME + TEXT_TYPE gives "Name TEXT".
	 */
	private static final String TEXT_TYPE = " TEXT";
	private static final String INT_TYPE = " INTEGER";
	/**
	 * Wraps each text value in single quotes so it becomes an SQL string literal inside the INSERT
	 * built by createShopEntryQuery; the numeric values are added without it.
	 */
	private static final String QUOTE_SEP = "'";
	private static final String REAL_TYPE = " REAL";
	/**
	 * Separates column definitions and INSERT lists, and also joins the table names that onUpgrade
	 * splits again.
	 */
	private static final String COMMA_SEP = ",";
	
	/**
	 * The CREATE, INSERT and DROP strings all use these names, so a rename reaches all of them; a
	 * file already on disk keeps the old table names until a version bump rebuilds it.
	 */
	private static final String CODES_TABLE_NAME = "tblFavoriteCodes";
	private static final String SHOPS_TABLE_NAME = "tblShops";
	/**
	 * Joins both table names with a comma, giving "tblFavoriteCodes,tblShops". onUpgrade splits it
	 * again and drops each table with SQL_DELETE_ENTRIES, since one DROP TABLE takes one table.
	 */
	private static final String TABLE_NAME_ENTRIES = CODES_TABLE_NAME + COMMA_SEP + SHOPS_TABLE_NAME;
	
	/**
	 * In the codes table this column is declared INTEGER PRIMARY KEY, which SQLite treats as the
	 * rowid. createFavoriteCodeQuery leaves it out, so SQLite fills it with one more than the
	 * current largest value, or 1 in an empty table.
	 */
	private static final String _ID = "ID";
	/**
	 * Holds the favorited code's integer id. The schema adds no UNIQUE constraint, so the same id
	 * can be inserted more than once and each insert becomes its own row.
	 */
	private static final String _CODE_ID = "CodeID";
	
	private static final String _CODE_NAME = "CodeName";
	
	/**
	 * ShopId is the rowid of the shop table and is never written by this class. Because the table
	 * is empty when onCreate seeds it, rows get ShopId 1, 2, 3 and so on in the order of the
	 * execSQL calls, so reordering or removing a seed line shifts the id of every later row.
	 */
	private static final String _SHOP_ID = "ShopId";	
	private static final String _SHOP_NAME = "Name";
	private static final String _SHOP_TYPE = "Type";
	private static final String _SHOP_CITY = "City";
	private static final String _SHOP_REGION = "Region";
	private static final String _SHOP_ADDRESS = "Address";
	/**
	 * Latitude and Longitude are REAL columns, so SQLite stores them as 8-byte floating point
	 * numbers.
	 */
	private static final String _SHOP_LATITUDE = "Latitude";
	private static final String _SHOP_LONGITUDE = "Longitude";
	
	/**
	 * Produces "CREATE TABLE tblFavoriteCodes (ID INTEGER PRIMARY KEY,CodeID INTEGER );".
	 */
	private static final String SQL_CREATE_FAVORITE_CODES = 
			"CREATE TABLE " + CODES_TABLE_NAME + " (" +
	        _ID + " INTEGER PRIMARY KEY," + _CODE_ID + INT_TYPE + " );";	
	
	/**
	 * The columns are declared in a different order from the INSERT list in createShopEntryQuery.
	 * That does no harm because the INSERT names every column, but a SELECT * or any read by
	 * column index follows the order here: ShopId, Name, City, Address, Region, Type, Latitude,
	 * Longitude.
	 */
	private static final String SQL_CREATE_SHOPS =
		    "CREATE TABLE " + SHOPS_TABLE_NAME + " (" +
		    _SHOP_ID + " INTEGER PRIMARY KEY," +		    		    
		    _SHOP_NAME + TEXT_TYPE + COMMA_SEP +
		    _SHOP_CITY + TEXT_TYPE + COMMA_SEP +
		    _SHOP_ADDRESS + TEXT_TYPE + COMMA_SEP +
		    _SHOP_REGION + TEXT_TYPE + COMMA_SEP +
		    _SHOP_TYPE + INT_TYPE + COMMA_SEP +
		    _SHOP_LATITUDE + REAL_TYPE + COMMA_SEP +
		    _SHOP_LONGITUDE + REAL_TYPE + ");";
	
    /**
     * Ends in a space and has no table name; onUpgrade appends each name. IF EXISTS keeps the drop
     * from failing when a table is absent.
     */
    private static final String SQL_DELETE_ENTRIES =
        "DROP TABLE IF EXISTS ";
    
	/**
	 * A null cursor factory makes queries use the default SQLite cursors. The base class uses the
	 * context to locate the database file.
	 */
	public IPKOMenuDbHelper(Context context) {		
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * SQLiteOpenHelper runs this inside a transaction, and only for a file whose stored version is
	 * 0. If any statement throws, none of the tables or rows are kept, the version is not
	 * recorded, and onCreate runs again on the next open.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both tables must exist before the inserts below. execSQL runs one statement per call,
		// which is why each table and each seed row gets its own call.
		db.execSQL(SQL_CREATE_FAVORITE_CODES);
		// The shop table is created second and is still empty when the seeding starts, so the
		// first row inserted gets ShopId 1 and the last one gets the highest id.
		db.execSQL(SQL_CREATE_SHOPS);
		
		//1st type shops
		
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Aeroport", "Aeroporti", 42.584078, 21.028250)));
		// Every Shop in this first group is built with 0 as its first argument and the same second
		// argument; every row after the next comment uses 1. Which stored column each argument
		// reaches depends on the Shop getters read in createShopEntryQuery.
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Ferizaj", "Ferizaj", "Rr. Zenel Hajdini (përball Kinemasë)", 42.368768, 21.151275)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Fushë Kosovë", "Nena Terezë", 42.637738, 21.092942)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Gjakovë", "Gjakovë", "Rr. Nëna Terezë nr. 414", 42.384122, 20.428122)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Gjilan", "Gjilan", "Rr.Adem Jashari", 42.465370, 21.469452)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Gjilan", "Kamenica", "Rr. Skënderbeu", 42.577108, 21.580139)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Mitrovicë", "Mitrovicë", "Rr. Brigada 142", 42.887851, 20.869571)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Pejë", "Pejë", "Mbretëresha Teutë  nr 77 ", 42.659867, 20.289844)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Podujevë", "Skenderbeu", 42.911358, 21.189647)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Prishtinë", "Rr Perandori Justinian nr 16", 42.657532, 21.157148)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Prishtinë", "Rr. Bill Klinton Blloku 7 – Dardania", 42.653357, 21.152480)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prishtinë", "Prishtinë", "Rr. Sheshi Nëna Terezë (objekti ish Tregtia e Kosovës)", 42.662368, 21.163101)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prizren", "Prizren", "Remzi Ademi 34", 42.211705, 20.736480)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Prizren", "Therandë", "Brigada 123", 42.358829, 20.825400)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Gjilan", "Viti", "Rr. Adem jashari p/n", 42.320714, 21.356252)));
		db.execSQL(createShopEntryQuery(new Shop(0, "Ipko Shop", "Vushtrri", "Vushtrri", "Deshmoret e Kombit", 42.821528, 20.973350)));	
		
		//2nd type shops
		
		db.execSQL(createShopEntryQuery(new Shop(1, "A.T. AIDI", "Kamenica", "Gjilan", "Rr. Skenderbeu 145", 42.580582, 21.578473)));
		// All rows in this group share the same fourth constructor argument. The same holds for
		// each later group separated by a blank line, so a new row fits the grouping only if it
		// goes into the group whose fourth argument it matches.
		db.execSQL(createShopEntryQuery(new Shop(1, "A.T. MILOTI", "Gjilan", "Gjilan", "Rr. Mulla Idrizi p.n. (te Xhamia e Vogël)", 42.462457, 21.470826)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Campus Computers", "Rogoqice", "Gjilan", "Qender", 42.544354, 21.681690)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Computers PC", "Kamenica", "Gjilan", "Rr. Skenderbeu p/n.", 42.580483, 21.576376)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Cosmo Net", "Gjilan", "Gjilan", "Rr.Skenderbeu", 42.460162, 21.466727)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Cyber Net ", "Gjilan", "Gjilan", "Rr.Adem jashari p/n.", 42.463249, 21.469924)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Cyber Net 1", "Gjilan", "Gjilan", "Lagjja Dardania 1 Rr. 15 Qershori p/n.", 42.469090, 21.462522)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Express Phone Service", "Lypjan", "Gjilan", "Rr.Adem jashari p/n.", 42.522566, 21.120272)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Internet Caffe DONI Net", "Gjilan", "Gjilan", "Fshati Velekince", 42.436982, 21.474538)));
		db.execSQL(createShopEntryQuery(new Shop(1, "KOA Computers", "Gjilan", "Gjilan", "Lagjja Arberia Rr. Lidhja e Prizerenit p/n. ", 42.447496, 21.471319)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Labbi", "Gjilan", "Gjilan", "Rr.e Prishtines", 42.463265, 21.468186)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobil Shop Toli", "Viti", "Gjilan", "Rr.Adem Jashari p/n.", 42.320288, 21.356177)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.SH. ARDI", "Pozhoran", "Gjilan", "Rr. Kryesore fsh. Pozharan", 42.364141, 21.340964)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.SH. TRATI", "Gjilan", "Gjilan", " Rr. Zija Shemsiu nr. 241  ", 42.466225, 21.468787)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.SH.T.BRINISHTA", "Rogane", "Gjilan", "Qender te Fshatit", 42.553871, 21.681733)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T. FATI", "Hani I Elezit", "Gjilan", "Rr. Adem Jashari p.n. ", 42.150083, 21.298357)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.P EDI-1", "Gjilan", "Gjilan", "Rr. Isa Boletini nr .6 ", 42.467493, 21.468109)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.P. EDI", "Viti", "Gjilan", "Rr. Hoxhe Januzi P.n.", 42.323556, 21.360855)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.SH. ALTRONIK", "Gjilan", "Gjilan", "Rr. Avdulla Tahiri p.n.", 42.462058, 21.471207)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.SH. RONI TRAVEL", "Gjilan", "Gjilan", "Rr. Medlin Olbrajt nr. 119 ( ish-Varoshi)", 42.463645, 21.465354)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.SH. TINA", "Viti", "Gjilan", "Rr. Hoxhe Januzi p.n.", 42.322699, 21.362615)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Power Net", "Gjilan", "Gjilan", "Rr.28 Nentori p/n.", 42.469026, 21.465397)));
		db.execSQL(createShopEntryQuery(new Shop(1, "PULS OIL", "Shillov", "Gjilan", "Fshati Shillov ", 42.476877, 21.492305)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Radio Taxi LULI", "Gjilan", "Gjilan", "Lagjja Dardania II", 42.469881, 21.459088)));
		db.execSQL(createShopEntryQuery(new Shop(1, "RTLY-Net", "Lypjan", "Gjilan", "Sheshi Adem Jashari p.n.", 42.521332, 21.122932)));
		db.execSQL(createShopEntryQuery(new Shop(1, "S. MOBI-COMPUTERS", "Kacanik", "Gjilan", "Rr. Agim Bajrami p.n. (Prane Xhamise)  ", 42.227945, 21.258094)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Tele Sat", "Gjilan", "Gjilan", "Rr.28. Nentori p/n.", 42.467760, 21.467671)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Telefonia Qendrimi", "Kamenice", "Gjilan", "Rr. Besnik Maroca p/n.", 42.579693, 21.577749)));
		db.execSQL(createShopEntryQuery(new Shop(1, "TOMP", "Gjilan", "Gjilan", "Rr. Iliria 3 nr.5", 42.458864, 21.470332)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Ylli Net", "Gjilan", "Gjilan", "Rr.e Prishtines p/n.", 42.464024, 21.459389)));
		
		// Several names in this group begin or end with a space. createShopEntryQuery copies text
		// between the quotes unchanged, so those spaces are stored and count in any comparison,
		// lookup or sort on that column.
		db.execSQL(createShopEntryQuery(new Shop(1, " D.P.T. ELIDA-PHONE ", "Mitrovicë", "Mitrovicë", "Rr. Skenderbeu", 42.888071, 20.870429)));
		db.execSQL(createShopEntryQuery(new Shop(1, " D.P.T. HANDY SHOP CIKI shop 1", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.884832, 20.866486)));
		db.execSQL(createShopEntryQuery(new Shop(1, " D.P.T. HANDY SHOP CIKI shop 2", "Mitrovicë", "Mitrovicë", "Rr. Bislim Bajgora", 42.894367, 20.873766)));
		db.execSQL(createShopEntryQuery(new Shop(1, " D.SH. Blerta Phone ", "Mitrovicë", "Mitrovicë", "Rr. Sami Gashi", 42.873338, 20.866084)));
		db.execSQL(createShopEntryQuery(new Shop(1, " D.SH. Lumi Phone ", "Mitrovicë", "Mitrovicë", "Rr. Rexhep Mitrovicë", 42.889478, 20.868026)));
		db.execSQL(createShopEntryQuery(new Shop(1, " D.SH. Telefonia Shipoli Phone ", "Mitrovicë", "Mitrovicë", "Rr. Dëshmorët e kombit", 42.868557, 20.855677)));
		db.execSQL(createShopEntryQuery(new Shop(1, "AdiCom", "Mitrovicë", "Mitrovicë", "Rr. Brigada 141", 42.889075, 20.872484)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Air Mollekuqja", "Podujevë", "Mitrovicë", "Rr.Zahir Pajaziti Nr.74", 42.918941, 21.194558)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Beni Net D.SH", "Fshati Likofc", "Mitrovicë", "Fshati Likofc", 42.652394, 20.749569)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Blendi Shop", "Drenas", "Mitrovicë", "Qendra Tregtare", 42.622118, 20.892220)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Electroni", "Podujevë", "Mitrovicë", "Rr. Zahir Pajaziti Nr.54/3", 42.919444, 21.195631)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Elida Phone", "Mitrovicë", "Mitrovicë", "Rr. Agim Hajrizi", 42.887847, 20.870579)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Kalaja Phone lokali 1", "Vushtrri", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.821824, 20.969929)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Kalaja Phone lokali 2", "Vushtrri", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.822178, 20.967643)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Kima Phone", "Mitrovicë", "Mitrovicë", "Rr. Kej Lushta", 42.887819, 20.868047)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mitrovicë Phone 1", "Mitrovicë", "Mitrovicë", "Rr. Agim Hajrizi", 42.889639, 20.869963)));		
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobile Phone", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.885481, 20.866390)));		
		db.execSQL(createShopEntryQuery(new Shop(1, "Phone Shabani", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.878857, 20.866020)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Phone-Selaci D.SH.", "Fshati Trepçë", "Mitrovicë", "Fshati Trepce", 42.939083, 20.917196)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pimi Phone", "Mitrovicë", "Mitrovicë", "Rr. Brigada 141", 42.887686, 20.867136)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Shala Tel", "Mitrovicë", "Mitrovicë", "Rr. Brigada 141", 42.889193, 20.873404)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Te Anesa lokali 1", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.886601, 20.866878)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Te Anesa lokali 2", "Mitrovicë", "Mitrovicë", "Rr. Arta", 42.890712, 20.868348)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Te Anesa lokali 3", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.880107, 20.865870)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Te Anesa lokali 4", "Vushtrri", "Mitrovicë", "Rr. Skënderbeu", 42.822728, 20.964489)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 1", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.881955, 20.866181)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 2", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.877753, 20.865821)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 3", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.888751, 20.867130)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 4", "Mitrovicë", "Mitrovicë", "Rr. Ahmet Selaci", 42.884911, 20.869507)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 5", "Skenderaj", "Mitrovicë", "Rr. 28 Nentori", 42.742458, 20.790167)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Trioneti lokali 6", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë", 42.879022, 20.865719)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Urban Tech", "Skenderaj", "Mitrovicë", "Sheshi Adem Jashari", 42.748675, 20.789673)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Urban Tech", "Mitrovicë", "Mitrovicë", "Rr. Mbretëresha Teutë/Mitrovicë", 42.884388, 20.866411)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Urban Technology lokali 1", "Skenderaj", "Mitrovicë", "Rr.Iliaz Kodra", 42.747769, 20.794394)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Urban Technology lokali 2", "Skenderaj", "Mitrovicë", "Rr. 28 Nentori", 42.741079, 20.791454)));
		
		// However long a text value is, it becomes a single quoted literal. A SQLite TEXT column
		// enforces no declared length, so long address strings are stored whole.
		db.execSQL(createShopEntryQuery(new Shop(1, "3COM NETWORKS", "Deçan", "Pejë", "rr. Deshmoret e Kombit pn. Decan dalja nga Decani per Gjakove", 42.537841, 20.289506)));
		db.execSQL(createShopEntryQuery(new Shop(1, "ARD-COMPUTERS ", "Klinë", "Pejë", "te sheshi Deshmoret e Kombit Kline te rrethi", 42.618676, 20.576445)));
		db.execSQL(createShopEntryQuery(new Shop(1, "B & M ELECTRONICS", "Gjakovë", "Pejë", "rr. Nena Tereze pn Gjakove qarshia e vogel", 42.378202, 20.431223)));
		db.execSQL(createShopEntryQuery(new Shop(1, "B-NET", "Baran", "Pejë", "fshati Baran Peje", 42.572172, 20.415932)));
		db.execSQL(createShopEntryQuery(new Shop(1, "BYTYQI", "Gjakovë", "Pejë", "rr. Shtjefan Gjeqovi nr.1 Gjakove hyrja ne Gjakove nga Pejë", 42.391563, 20.425147)));
		db.execSQL(createShopEntryQuery(new Shop(1, "DARDANIA PHONE ", "Gjakovë", "Pejë", "rr. Leke Dukagjini nr.154 lagja Dardania Gjakove", 42.402307, 20.416092)));
		db.execSQL(createShopEntryQuery(new Shop(1, "DRINIA NET", "Rahovec", "Pejë", "fshati Ratkoc Rahovec", 42.409778, 20.538059)));
		db.execSQL(createShopEntryQuery(new Shop(1, "DUKAGJNI SHOP", "Pejë", "Pejë", "rr. Tony Blair Nr.3 Peje afer hotel Dukagjini", 42.659342, 20.289989)));
		db.execSQL(createShopEntryQuery(new Shop(1, "ERRIEL PHONE ", "Gjakovë", "Pejë", "rr. Anton Ceta nr. Lam 2/2 te blloku i ri afer b. Ekonomike", 42.372496, 20.436167)));
		db.execSQL(createShopEntryQuery(new Shop(1, "FATMIR COMMERCE", "Rahovec", "Pejë", "rr. Brigada 124 p.n. Rahovec qender", 42.398694, 20.651452)));
		db.execSQL(createShopEntryQuery(new Shop(1, "GECI TOURS ", "Deçan", "Pejë", "rr. Luan Haradinaj p.n. Decan afer taksistave", 42.543477, 20.289892)));
		db.execSQL(createShopEntryQuery(new Shop(1, "ICT NETWORKS", "Pejë", "Pejë", "rr. UCK nr.41 Pejë përballë me FSK", 42.648058, 20.292472)));
		db.execSQL(createShopEntryQuery(new Shop(1, "IDEAL COMPUTERS 1", "Deçan", "Pejë", "rr. Luan Haradinaj p.n. Decan hyrja ne Decan nga Pejë", 42.545176, 20.290197)));
		db.execSQL(createShopEntryQuery(new Shop(1, "IDEAL COMPUTERS 2 ", "Deçan", "Pejë", "te rrethi qender Decan", 42.540157, 20.288367)));
		db.execSQL(createShopEntryQuery(new Shop(1, "INFO-PEJA", "Pejë", "Pejë", "rr. Eliot L. Engel p.n. Peje te semaforat ", 42.660435, 20.291818)));
		db.execSQL(createShopEntryQuery(new Shop(1, "JAKOVA PHONE 1", "Gjakovë", "Pejë", "rr. Konferenca Bujanit p.n. Gjakove mahalla Mulla Jusufit", 42.375452, 20.426298)));
		db.execSQL(createShopEntryQuery(new Shop(1, "JAKOVA PHONE 2", "Gjakovë", "Pejë", "rr. Nena Tereze p.n. Gjakove perball me PTK", 42.384661, 20.427906)));
		db.execSQL(createShopEntryQuery(new Shop(1, "KMOBILE", "Pejë", "Pejë", "sheshi Haxhi Zeka te Shadervani Peje", 42.659109, 20.291716)));
		db.execSQL(createShopEntryQuery(new Shop(1, "MABEKO 1", "Pejë", "Pejë", "Rr. Adem Jashari p.n. Peje afer stacionit te Policis", 42.663275, 20.297515)));
		db.execSQL(createShopEntryQuery(new Shop(1, "MABEKO 2", "Pejë", "Pejë", "lagja Institut Peje", 42.667219, 20.302765)));
		db.execSQL(createShopEntryQuery(new Shop(1, "MABEKO 3", "Pejë", "Pejë", "rr. Beteja e Koshares p.n. Peje afer Mob-In", 42.652773, 20.299826)));
		db.execSQL(createShopEntryQuery(new Shop(1, "PROMOKOS", "Xerxe", "Pejë", "fshati Xerxe Rahovec", 42.357513, 20.562948)));
		db.execSQL(createShopEntryQuery(new Shop(1, "SATURN 1", "Istog", "Pejë", "rr. Skenderbeu p.n. Istog qendra tregtare Rugova", 42.780551, 20.486927)));
		db.execSQL(createShopEntryQuery(new Shop(1, "SATURN 2", "Istog", "Pejë", "rr. 2 Korriku p.n. Istog perball me Stacionin Policor", 42.781862, 20.489517)));
		db.execSQL(createShopEntryQuery(new Shop(1, "SIMI", "Klinë", "Pejë", "sheshi Muje Krasniqi p.n. Kline perball me PTK", 42.617199, 20.575783)));
		db.execSQL(createShopEntryQuery(new Shop(1, "SMARTPHONE", "Klinë", "Pejë", "rr. Ramiz Sadiku p.n. Kline rruga e Gjimnazit", 42.617405, 20.573251)));
		db.execSQL(createShopEntryQuery(new Shop(1, "TELENET", "Pejë", "Pejë", "rr. Besnik Lajqi nr. 84 Peje  dalja nga Pejë për Prishtine", 42.657369, 20.305513)));
		db.execSQL(createShopEntryQuery(new Shop(1, "VERBATIM 1", "Pejë", "Pejë", "rr. Mbreteresha Teute p.n. Peje ngjit me Alpina", 42.661334, 20.293663)));
		db.execSQL(createShopEntryQuery(new Shop(1, "VERBATIM 2", "Pejë", "Pejë", "rr. TMK p.n. Peje afer PCB te parku i madhe", 42.655503, 20.292455)));
		db.execSQL(createShopEntryQuery(new Shop(1, "VERBATIM 3", "Pejë", "Pejë", "rr. Nena Tereze p.n. Peje rruga e Spitalit", 42.661235, 20.283137)));
		db.execSQL(createShopEntryQuery(new Shop(1, "VERBATIM 4", "Pejë", "Pejë", "korzo qender Peje afer embeltores Jadran", 42.659066, 20.286217)));
		
		// Rows in this group have their names followed by a space more often than the earlier
		// groups do. A name with a trailing space and the same name without it are different
		// stored values.
		db.execSQL(createShopEntryQuery(new Shop(1, "Amar Com", "Prishtinë", "Prishtinë", "Rr. Idriz Gjilan ", 42.652588, 21.154308)));
		db.execSQL(createShopEntryQuery(new Shop(1, "BS Computers ", "Prishtinë", "Prishtinë", "Rr. E Llapit Nr.31", 42.672787, 21.166172)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Buzuku Pc ", "Hajvali ", "Prishtinë", "Hajvali", 42.619813, 21.186447)));
		// Same name and city as the row above, with a different address and coordinates. It still
		// adds a separate row, because only ShopId has to be unique and SQLite assigns that
		// itself.
		db.execSQL(createShopEntryQuery(new Shop(1, "Buzuku Pc ", "Hajvali ", "Prishtinë", "Hajvali ", 42.615941, 21.178594)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Comnet IT", "Prishtinë", "Prishtinë", "Rr. Isa Kastrati", 42.659654, 21.174538)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Comnet IT", "Prishtinë", "Prishtinë", "Rr. Parku I qytetit ", 42.661069, 21.165687)));
		db.execSQL(createShopEntryQuery(new Shop(1, "ComTech", "Bardhosh ", "Prishtinë", "Rr.Bunari I Hajratit", 42.681060, 21.173272)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Data Com", "Prishtinë", "Prishtinë", "Rr. Kroi I Bardhe ", 42.653617, 21.153746)));
		db.execSQL(createShopEntryQuery(new Shop(1, "DMV Company ", "Prishtinë", "Prishtinë", "Rr.Lidhja e Prizrenit", 42.668912, 21.163599)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Elting", "Prishtinë", "Prishtinë", "Rr. Gazmend Zajmi", 42.657081, 21.166277)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Euro Phone  3", "Prishtinë", "Prishtinë", "Rr. Ilir Konushevci ", 42.670012, 21.162918)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Euro Phone  4", "Fushe Kosove ", "Prishtinë", "Te rrethi Kryesor ", 42.637533, 21.093793)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Euro Phone  5", "Prishtinë", "Prishtinë", "Rr.Ahmet Krasniqi (Kompelksi Tregtia)", 42.657766, 21.146042)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Euro Phone 1", "Prishtinë", "Prishtinë", "Rr.Bulevardi deshmoret e Kombit", 42.648473, 21.157533)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Euro Phone 2", "Prishtinë", "Prishtinë", "Rr.Muharrem Fejza ", 42.645442, 21.169828)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Idea-a", "Prishtinë", "Prishtinë", "Rr.Eqrem Qabej ", 42.654904, 21.161492)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Iphone", "Prishtinë", "Prishtinë", "Rr. Ilir Konushevci ", 42.670028, 21.162605)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Kosprod ", "Fushe Kosove", "Prishtinë", "Qender  ", 42.636682, 21.090875)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Linet ", "Prishtinë", "Prishtinë", "Kulla 3 Emshir", 42.644925, 21.147711)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mani", "Prishtinë", "Prishtinë", "Rr.Deshmoret e kombit", 42.654320, 21.158670)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mani", "Fushe Kosove ", "Prishtinë", "Albi Outlet", 42.642031, 21.110852)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mani", "Prishtinë", "Prishtinë", "Albi Shoping Center", 42.627162, 21.147853)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobile Electronic", "Prishtinë", "Prishtinë", "Rr.Bulevardi I Deshmoreve", 42.652323, 21.159014)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobile Technology", "Prishtinë", "Prishtinë", "Rr.Uck", 42.665397, 21.158810)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Movies", "Prishtinë", "Prishtinë", "Rr. Ulpiane E-30", 42.649418, 21.161736)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Movies", "Prishtinë", "Prishtinë", "Rr. Bajram Bahtiri ", 42.681844, 21.173798)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N Technology ", "Prishtinë", "Prishtinë", "Q.T.Z. Kodra e Diellit ", 42.651542, 21.167200)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Nimi Shop ", "Prishtinë", "Prishtinë", "Rr.Xhavit ahmeti ", 42.671700, 21.186038)));
		db.execSQL(createShopEntryQuery(new Shop(1, "NS ", "Prishtinë", "Prishtinë", "Qendra Tregetare (afer Pro Credit)", 42.651448, 21.167100)));
		db.execSQL(createShopEntryQuery(new Shop(1, "NS ", "Prishtinë", "Prishtinë", "Rr.Enver Maloku", 42.652828, 21.168981)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pc Active ", "Prishtinë", "Prishtinë", "Rr.Haxhi Zeka 6b", 42.668050, 21.169037)));
		db.execSQL(createShopEntryQuery(new Shop(1, "PC Shop Toni", "Obiliq ", "Prishtinë", "Rr. Hasan Prishtinë ", 42.697198, 21.068945)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pri Mob", "Prishtinë", "Prishtinë", "Pallati I Rinise (mbrenda)", 42.660896, 21.156675)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Procomputer", "Fushe Kosove", "Prishtinë", "Afer qerdhes se Femijeve ", 42.639531, 21.097343)));
		db.execSQL(createShopEntryQuery(new Shop(1, "R systems ", "Prishtinë", "Prishtinë", "Rr. Agim Ramadani", 42.662650, 21.165048)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Selkratel", "Prishtinë", "Prishtinë", "Rr.Ilijaz Agushi", 42.667878, 21.165875)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Smart Electronic", "Gracanice ", "Prishtinë", "Gracanice (afer Stacionit te Policise)", 42.601036, 21.192176)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Tel.Net", "Prishtinë", "Prishtinë", "Rr.Bill Clinton", 42.653665, 21.153381)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Tibet 1", "Prishtinë", "Prishtinë", "Rr. Adrina Krasniqi ", 42.660166, 21.165547)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Tri-a", "Prishtinë", "Prishtinë", "Rr.Bill Clinton", 42.655716, 21.157849)));
		db.execSQL(createShopEntryQuery(new Shop(1, "X Reklama ", "Prishtinë", "Prishtinë", "Rr.rrustem Statovci", 42.659843, 21.171164)));
		
		// The coordinates are Java double literals, so 42.490640 and 42.49064 denote the same
		// value; a trailing zero adds no precision to what the REAL column stores.
		db.execSQL(createShopEntryQuery(new Shop(1, "ComNet SH.P.K.", "Ferizaj", "Prizren", "Ferizaj", 42.490640, 21.222925)));
		db.execSQL(createShopEntryQuery(new Shop(1, "D - Mobile D.P.T", "Ferizaj", "Prizren", "Deshmoret e kombit pn ", 42.371917, 21.148156)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Edi Com Sh.p.k.", "Lutogllavë", "Prizren", "Lutogllave", 42.265432, 20.781841)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Goni Computers N.T.SH", "Ferizaj", "Prizren", "Vllezerit Gervalla pn ", 42.365500, 21.156154)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Herc Telekom D.O.O", "Prizren", "Prizren", "Shterpce", 42.238630, 21.025815)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Arditi", "Prizren", "Prizren", "Rr. Edit Durham ", 42.219192, 20.736866)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Arf Tech", "Therande", "Prizren", "Rr.Xhavit Sylaj", 42.362623, 20.836848)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Ascom", "Therandë", "Prizren", "Brigada 123", 42.354651, 20.823845)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Bobi", "Malisheva", "Prizren", "Rr.Rilindja Kombetare pn", 42.484037, 20.742874)));
		// Every text value repeats the row above and only the coordinates differ. Both rows are
		// kept, each with its own ShopId.
		db.execSQL(createShopEntryQuery(new Shop(1, "Bobi", "Malisheva", "Prizren", "Rr.Rilindja Kombetare pn", 42.485121, 20.739173)));
		db.execSQL(createShopEntryQuery(new Shop(1, "City Tel", "Prizren",  "Prizren", "Rr. Prevza pn", 42.221621, 20.731630)));
		db.execSQL(createShopEntryQuery(new Shop(1, "D.SH. AMS", "Prizren", "Prizren", "Recan", 42.360003, 20.867500)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Doni Tel", "Prizren", "Prizren", "Ersan Mazreku 25/A ", 42.223210, 20.740342)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Elektra", "Elez Han", "Prizren", "Qender", 42.158823, 21.287727)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Ertel", "Prizren", "Prizren", "Rr.Ismet Jashari Kumanova ", 42.206714, 20.731802)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Ertel", "Prizren", "Prizren", "Rr. Zahir Pajaziti pn", 42.215734, 20.739371)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Hard&Soft", "Therandë", "Prizren", "Brigada 123 mas ure", 42.356990, 20.825229)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Info Tel", "Prizren", "Prizren", "Stacioni I autobusave", 42.213215, 20.730042)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Center", "Ferizaj", "Prizren", "Rr.Medlin Olbrajt", 42.369927, 21.149411)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Computers", "Kaqanik", "Prizren", "Rr.Agim bajrami p/n.", 42.227850, 21.257558)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Computers", "Ferizaj", "Prizren", "Rr.Rexhep Bislimi", 42.368152, 21.171491)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Computers", "Ferizaj", "Prizren", "Rr.Ahmet Kaqiku 86", 42.369008, 21.153746)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Computers", "Ferizaj", "Prizren", "Rr.Bajram dhe Gyrsel Sylejmani", 42.364664, 21.158574)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Mobi Computers", "Ferizaj ", "Prizren", "Rr.Deshmoret e Kombit p/n.", 42.368849, 21.151965)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.SH. Dream", "Prizren", "Prizren", "Hoxhe Tahsini ", 42.061457, 20.651872)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.P. KUSHTRIMI-H", "Prizren", "Prizren", "Gjonaj", 42.262637, 20.674210)));
		db.execSQL(createShopEntryQuery(new Shop(1, "N.T.SH. DRITA-N", "Prizren", "Prizren", "Krushe e Madhe", 42.318699, 20.635924)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Net phone", "Prizren", "Prizren", "Rr. Ekrem Rexha nr. 2 Bazhdarhane", 42.221780, 20.746865)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pranvera-Gorenje", "Ferizaj", "Prizren", "Rr.Enver topalli", 42.362111, 21.152683)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pro-Processing", "Ferizaj", "Prizren", "Rr.Vllezerit Gervalla p/n.", 42.376570, 21.160934)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pro-Processing", "Ferizaj", "Prizren", "Rr.Epopeja e Jezercit pn", 42.369468, 21.146171)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Pro-Processing", "Ferizaj", "Prizren", "Rr.Remzi Hoxha pn", 42.367573, 21.162146)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Remix", "Prizren", "Prizren", "Bingenit pn Ortakoll", 42.215932, 20.733776)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Speed Tv", "Restelice", "Prizren", "Restelica", 41.940308, 20.666764)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Telcom", "Prizren", "Prizren", "Sheshi I bejlereve", 42.211601, 20.734838)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Telefon", "Shirokë", "Prizren", "Shirokë", 42.343003, 20.820315)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Tele-Kom", "Prizren", "Prizren", "rr.Ardianet nr 3", 42.218554, 20.733047)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Vala 900", "Therandë", "Prizren", "Qendra e vjeter Zejtare", 42.361677, 20.829110)));
		// This row and the rows on either side share all their text values. All three are
		// inserted, so a lookup by name, city or address returns each of them.
		db.execSQL(createShopEntryQuery(new Shop(1, "Vala 900", "Therandë", "Prizren", "Qendra e vjeter Zejtare", 42.361572, 20.829906)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Vala 900", "Therandë", "Prizren", "Qendra e vjeter Zejtare", 42.361338, 20.824966)));
		db.execSQL(createShopEntryQuery(new Shop(1, "Vodafone-O", "Shtime", "Prizren", "Rr.Tiranes ", 42.434369, 21.035932)));
		// Last seed row. After onCreate returns, SQLiteOpenHelper records DATABASE_VERSION in the
		// file, so this list is inserted again only into a new file or after the version is
		// raised.
		db.execSQL(createShopEntryQuery(new Shop(1, "Zana", "Bresane", "Prizren", "Bresane", 42.109812, 20.724592)));		

	}

    /**
     * Only builds the statement; the caller has to run it, for example with execSQL on a writable
     * database. For codeId 5 it returns "INSERT INTO tblFavoriteCodes ( CodeID) VALUES (5);", and
     * SQLite fills in ID. The int is concatenated as is, so a negative value gives, for example,
     * VALUES (-3).
     */
    public String createFavoriteCodeQuery(int codeId) {
        return "INSERT INTO " + CODES_TABLE_NAME + " ( "+ _CODE_ID + ") VALUES (" + codeId +");"; 
    }
    
    /**
     * Names the seven columns explicitly and leaves out ShopId so that SQLite assigns it. The type
     * and the two coordinates go in unquoted, and the four text values go inside single quotes. A
     * Shop with type 1, name N, city C, region R, address A and coordinates 42.5 and 21.0 gives
     * "INSERT INTO tblShops ( Type,Name,City,Region,Address,Latitude,Longitude ) VALUES
     * (1,'N','C','R','A',42.5,21.0);".
     */
    private String createShopEntryQuery(Shop shop) {
    	return "INSERT INTO " + SHOPS_TABLE_NAME + 
    			" ( " + _SHOP_TYPE + COMMA_SEP +
    			_SHOP_NAME + COMMA_SEP +
    			_SHOP_CITY + COMMA_SEP +
    			_SHOP_REGION + COMMA_SEP +
    			_SHOP_ADDRESS + COMMA_SEP +
    			_SHOP_LATITUDE + COMMA_SEP +
    			_SHOP_LONGITUDE + " ) " +
    			"VALUES (" +
    			shop.getShopType() + COMMA_SEP +
    			QUOTE_SEP + shop.getName() + QUOTE_SEP + COMMA_SEP +
    			QUOTE_SEP + shop.getCity() + QUOTE_SEP + COMMA_SEP +
    			QUOTE_SEP + shop.getRegion() + QUOTE_SEP + COMMA_SEP +
    			QUOTE_SEP + shop.getAddress() + QUOTE_SEP + COMMA_SEP +
    			shop.getLatitude() + COMMA_SEP +
    			shop.getLongitude() + ");";
    	
	}
    
	/**
	 * oldVersion and newVersion are ignored, so every upgrade, whatever the gap, is handled the
	 * same way. Both tables, including the stored favorite codes, are discarded and rebuilt by
	 * onCreate, inside the same transaction the helper opens for the upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // split takes a regular expression, but a comma has no special meaning there, so it splits
        // literally into the two table names. Neither table references the other, so the order of
        // the drops does not matter.
        for (String table : TABLE_NAME_ENTRIES.split(COMMA_SEP))
            db.execSQL(SQL_DELETE_ENTRIES + table);
        // Must come after the drops, because the CREATE TABLE statements lack IF NOT EXISTS and
        // would throw if a table still existed. Since it runs in the upgrade transaction, a
        // failure here also rolls back the drops and leaves the old tables in place.
        onCreate(db);
		
	}

}
