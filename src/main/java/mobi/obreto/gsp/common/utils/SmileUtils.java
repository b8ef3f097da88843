/*
 * Maps a fixed table of 800 emoji strings to drawable resources and turns matching characters
 * inside text into inline images. When the class initializes, addPattern runs once per table
 * entry, in index order. Each call fills two shared structures: a sparse map from the entry's
 * integer key to its drawable, used when scanning text, and a list whose position equals the table
 * index, used when a caller asks by index. addSmiles walks a Spannable one or two chars at a time,
 * builds the same key addPattern stored, and attaches an ImageSpan wherever that key is known. The
 * getSmiledText overloads wrap text or a single table entry and run that scan, while
 * replaceSmiledText swaps every table entry in a string for a given replacement.
 */
package mobi.obreto.gsp.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;

/**
 * Holds only static members. All of its state is built during class initialization and is only
 * read afterwards, because addPattern is private and is called solely from the static block, and
 * it is the only code that writes sparseArray or list.
 */
public class SmileUtils {
	
	/**
	 * Equals the number of entries the static block registers, indices 0 through 799, so it is
	 * also the size of list once initialization has finished.
	 */
	public static final int MAX_NUMBER = 800;
	
	public static final String ees[] = {
		"\ue001", "\ue002", "\ue003", "\ue004", "\ue005", "\ue006", "\ue007", "\ue008",
		"\ue009", "\ue00a", "\ue00b", "\ue00c", "\ue00d", "\ue00e", "\ue00f", "\ue010", "\ue011", "\ue012",
		"\ue013", "\ue014", "\ue015", "\ue016", "\ue017", "\ue018", "\ue019", "\ue01a", "\ue01b", "\ue01c",
		"\ue01d", "\ue01e", "\ue01f", "\ue020", "\ue021", "\ue022", "\ue023", "\ue024", "\ue025", "\ue026",
		"\ue027", "\ue028", "\ue029", "\ue02a", "\ue02b", "\ue02c", "\ue02d", "\ue02e", "\ue02f", "\ue030",
		"\ue031", "\ue032", "\ue033", "\ue034", "\ue035", "\ue036", "\ue037", "\ue038", "\ue039", "\ue03a",
		"\ue03b", "\ue03c", "\ue03d", "\ue03e", "\ue03f", "\ue040", "\ue041", "\ue042", "\ue043", "\ue044",
		"\ue045", "\ue046", "\ue047", "\ue048", "\ue049", "\ue04a", "\ue04b", "\ue04c", "\ue04d", "\ue04e",
		"\ue04f", "\ue050", "\ue051", "\ue052", "\ue053", "\ue054", "\ue055", "\ue056", "\ue057", "\ue058",
		"\ue059", "\ue05a", "\ue101", "\ue102", "\ue103", "\ue104", "\ue105", "\ue106", "\ue107", "\ue108",
		"\ue109", "\ue10a", "\ue10b", "\ue10c", "\ue10d", "\ue10e", "\ue10f", "\ue110", "\ue111", "\ue112",
		"\ue113", "\ue114", "\ue115", "\ue116", "\ue117", "\ue118", "\ue119", "\ue11a", "\ue11b", "\ue11c",
		"\ue11d", "\ue11e", "\ue11f", "\ue120", "\ue121", "\ue122", "\ue123", "\ue124", "\ue125", "\ue126",
		"\ue127", "\ue128", "\ue129", "\ue12a", "\ue12b", "\ue12c", "\ue12d", "\ue12e", "\ue12f", "\ue130",
		"\ue131", "\ue132", "\ue133", "\ue134", "\ue135", "\ue136", "\ue137", "\ue138", "\ue139", "\ue13a",
		"\ue13b", "\ue13c", "\ue13d", "\ue13e", "\ue13f", "\ue140", "\ue141", "\ue142", "\ue143", "\ue144",
		"\ue145", "\ue146", "\ue147", "\ue148", "\ue149", "\ue14a", "\ue14b", "\ue14c", "\ue14d", "\ue14e",
		"\ue14f", "\ue150", "\ue151", "\ue152", "\ue153", "\ue154", "\ue155", "\ue156", "\ue157", "\ue158",
		"\ue159", "\ue15a", "\ue201", "\ue202", "\ue203", "\ue204", "\ue205", "\ue206", "\ue207", "\ue208",
		"\ue209", "\ue20a", "\ue20b", "\ue20c", "\ue20d", "\ue20e", "\ue20f", "\ue210", "\ue211", "\ue212",
		"\ue213", "\ue214", "\ue215", "\ue216", "\ue217", "\ue218", "\ue219", "\ue21a", "\ue21b", "\ue21c",
		"\ue21d", "\ue21e", "\ue21f", "\ue220", "\ue221", "\ue222", "\ue223", "\ue224", "\ue225", "\ue226",
		"\ue227", "\ue228", "\ue229", "\ue22a", "\ue22b", "\ue22c", "\ue22d", "\ue22e", "\ue22f", "\ue230",
		"\ue231", "\ue232", "\ue233", "\ue234", "\ue235", "\ue236", "\ue237", "\ue238", "\ue239", "\ue23a",
		"\ue23b", "\ue23c", "\ue23d", "\ue23e", "\ue23f", "\ue240", "\ue241", "\ue242", "\ue243", "\ue244",
		"\ue245", "\ue246", "\ue247", "\ue248", "\ue249", "\ue24a", "\ue24b", "\ue24c", "\ue24d", "\ue24e",
		"\ue24f", "\ue250", "\ue251", "\ue252", "\ue253", "\ue301", "\ue302", "\ue303", "\ue304", "\ue305",
		"\ue306", "\ue307", "\ue308", "\ue309", "\ue30a", "\ue30b", "\ue30c", "\ue30d", "\ue30e", "\ue30f",
		"\ue310", "\ue311", "\ue312", "\ue313", "\ue314", "\ue315", "\ue316", "\ue317", "\ue318", "\ue319",
		"\ue31a", "\ue31b", "\ue31c", "\ue31d", "\ue31e", "\ue31f", "\ue320", "\ue321", "\ue322", "\ue323",
		"\ue324", "\ue325", "\ue326", "\ue327", "\ue328", "\ue329", "\ue32a", "\ue32b", "\ue32c", "\ue32d",
		"\ue32e", "\ue32f", "\ue330", "\ue331", "\ue332", "\ue333", "\ue334", "\ue335", "\ue336", "\ue337",
		"\ue338", "\ue339", "\ue33a", "\ue33b", "\ue33c", "\ue33d", "\ue33e", "\ue33f", "\ue340", "\ue341",
		"\ue342", "\ue343", "\ue344", "\ue345", "\ue346", "\ue347", "\ue348", "\ue349", "\ue34a", "\ue34b",
		"\ue34c", "\ue34d", "\ue401", "\ue402", "\ue403", "\ue404", "\ue405", "\ue406", "\ue407", "\ue408",
		"\ue409", "\ue40a", "\ue40b", "\ue40c", "\ue40d", "\ue40e", "\ue40f", "\ue410", "\ue411", "\ue412",
		"\ue413", "\ue414", "\ue415", "\ue416", "\ue417", "\ue418", "\ue419", "\ue41a", "\ue41b", "\ue41c",
		"\ue41d", "\ue41e", "\ue41f", "\ue420", "\ue421", "\ue422", "\ue423", "\ue424", "\ue425", "\ue426",
		"\ue427", "\ue428", "\ue429", "\ue42a", "\ue42b", "\ue42c", "\ue42d", "\ue42e", "\ue42f", "\ue430",
		"\ue431", "\ue432", "\ue433", "\ue434", "\ue435", "\ue436", "\ue437", "\ue438", "\ue439", "\ue43a",
		"\ue43b", "\ue43c", "\ue43d", "\ue43e", "\ue43f", "\ue440", "\ue441", "\ue442", "\ue443", "\ue444",
		"\ue445", "\ue446", "\ue447", "\ue448", "\ue449", "\ue44a", "\ue44b", "\ue44c", "\ue501", "\ue502",
		"\ue503", "\ue504", "\ue505", "\ue506", "\ue507", "\ue508", "\ue509", "\ue50b", "\ue50c", "\ue50d",
		"\ue50e", "\ue50f", "\ue510", "\ue511", "\ue512", "\ue513", "\ue514", "\ue515", "\ue516", "\ue517",
		"\ue518", "\ue519", "\ue51a", "\ue51b", "\ue51c", "\ue51d", "\ue51e", "\ue51f", "\ue520", "\ue521",
		"\ue522", "\ue523", "\ue524", "\ue525", "\ue526", "\ue527", "\ue528", "\ue529", "\ue52a", "\ue52b",
		"\ue52c", "\ue52d", "\ue52e", "\ue52f", "\ue530", "\ue531", "\ue532", "\ue533", "\ue534", "\ue535",
		"\ue536", "\ue537", "\ud83c\udccf", "\ud83c\udd91", "\ud83c\udd93", "\ud83c\udd96", "\ud83c\udd98",
		"\ud83c\ude32", "\ud83c\ude34", "\ud83c\ude51", "\ud83c\udf01", "\ud83c\udf09", "\ud83c\udf0b",
		"\ud83c\udf0c", "\ud83c\udf0d", "\ud83c\udf0e", "\ud83c\udf0f", "\ud83c\udf10", "\ud83c\udf11",
		"\ud83c\udf12", "\ud83c\udf13", "\ud83c\udf14", "\ud83c\udf15", "\ud83c\udf16", "\ud83c\udf17",
		"\ud83c\udf18", "\ud83c\udf1a", "\ud83c\udf1b", "\ud83c\udf1c", "\ud83c\udf1d", "\ud83c\udf1e",
		"\ud83c\udf20", "\ud83c\udf30", "\ud83c\udf31", "\ud83c\udf32", "\ud83c\udf33", "\ud83c\udf3c",
		"\ud83c\udf3d", "\ud83c\udf3f", "\ud83c\udf44", "\ud83c\udf47", "\ud83c\udf48", "\ud83c\udf4b",
		"\ud83c\udf4c", "\ud83c\udf4d", "\ud83c\udf4f", "\ud83c\udf50", "\ud83c\udf51", "\ud83c\udf52",
		"\ud83c\udf55", "\ud83c\udf56", "\ud83c\udf57", "\ud83c\udf60", "\ud83c\udf64", "\ud83c\udf65",
		"\ud83c\udf68", "\ud83c\udf69", "\ud83c\udf6a", "\ud83c\udf6b", "\ud83c\udf6c", "\ud83c\udf6d",
		"\ud83c\udf6e", "\ud83c\udf6f", "\ud83c\udf77", "\ud83c\udf79", "\ud83c\udf7c", "\ud83c\udf8a",
		"\ud83c\udf8b", "\ud83c\udfa0", "\ud83c\udfa3", "\ud83c\udfaa", "\ud83c\udfad", "\ud83c\udfae",
		"\ud83c\udfb2", "\ud83c\udfb3", "\ud83c\udfb4", "\ud83c\udfb9", "\ud83c\udfbb", "\ud83c\udfbc",
		"\ud83c\udfbd", "\ud83c\udfc2", "\ud83c\udfc7", "\ud83c\udfc9", "\ud83c\udfe1", "\ud83c\udfe4",
		"\ud83c\udfee", "\ud83d\udc00", "\ud83d\udc01", "\ud83d\udc02", "\ud83d\udc03", "\ud83d\udc04",
		"\ud83d\udc05", "\ud83d\udc06", "\ud83d\udc07", "\ud83d\udc08", "\ud83d\udc09", "\ud83d\udc0a",
		"\ud83d\udc0b", "\ud83d\udc0c", "\ud83d\udc0f", "\ud83d\udc10", "\ud83d\udc13", "\ud83d\udc15",
		"\ud83d\udc16", "\ud83d\udc1c", "\ud83d\udc1d", "\ud83d\udc1e", "\ud83d\udc21", "\ud83d\udc22",
		"\ud83d\udc23", "\ud83d\udc25", "\ud83d\udc29", "\ud83d\udc2a", "\ud83d\udc32", "\ud83d\udc3c",
		"\ud83d\udc3d", "\ud83d\udc3e", "\ud83d\udc45", "\ud83d\udc53", "\ud83d\udc56", "\ud83d\udc5a",
		"\ud83d\udc5b", "\ud83d\udc5d", "\ud83d\udc5e", "\ud83d\udc64", "\ud83d\udc65", "\ud83d\udc6a",
		"\ud83d\udc6c", "\ud83d\udc6d", "\ud83d\udc70", "\ud83d\udc79", "\ud83d\udc7a", "\ud83d\udc8c",
		"\ud83d\udc95", "\ud83d\udc96", "\ud83d\udc9e", "\ud83d\udca0", "\ud83d\udca5", "\ud83d\udca7",
		"\ud83d\udcab", "\ud83d\udcac", "\ud83d\udcad", "\ud83d\udcae", "\ud83d\udcaf", "\ud83d\udcb2",
		"\ud83d\udcb3", "\ud83d\udcb4", "\ud83d\udcb5", "\ud83d\udcb6", "\ud83d\udcb7", "\ud83d\udcb8",
		"\ud83d\udcbe", "\ud83d\udcc1", "\ud83d\udcc2", "\ud83d\udcc3", "\ud83d\udcc4", "\ud83d\udcc5",
		"\ud83d\udcc6", "\ud83d\udcc7", "\ud83d\udcc8", "\ud83d\udcc9", "\ud83d\udcca", "\ud83d\udccb",
		"\ud83d\udccc", "\ud83d\udccd", "\ud83d\udcce", "\ud83d\udccf", "\ud83d\udcd0", "\ud83d\udcd1",
		"\ud83d\udcd2", "\ud83d\udcd3", "\ud83d\udcd4", "\ud83d\udcd5", "\ud83d\udcd7", "\ud83d\udcd8",
		"\ud83d\udcd9", "\ud83d\udcda", "\ud83d\udcdb", "\ud83d\udcdc", "\ud83d\udcde", "\ud83d\udcdf",
		"\ud83d\udce4", "\ud83d\udce5", "\ud83d\udce6", "\ud83d\udce7", "\ud83d\udce8", "\ud83d\udcea",
		"\ud83d\udcec", "\ud83d\udced", "\ud83d\udcef", "\ud83d\udcf0", "\ud83d\udcf5", "\ud83d\udcf9",
		"\ud83d\udd00", "\ud83d\udd01", "\ud83d\udd02", "\ud83d\udd03", "\ud83d\udd04", "\ud83d\udd05",
		"\ud83d\udd06", "\ud83d\udd07", "\ud83d\udd08", "\ud83d\udd09", "\ud83d\udd0b", "\ud83d\udd0c",
		"\ud83d\udd0e", "\ud83d\udd0f", "\ud83d\udd10", "\ud83d\udd15", "\ud83d\udd16", "\ud83d\udd17",
		"\ud83d\udd18", "\ud83d\udd19", "\ud83d\udd1a", "\ud83d\udd1b", "\ud83d\udd1c", "\ud83d\udd1f",
		"\ud83d\udd20", "\ud83d\udd21", "\ud83d\udd22", "\ud83d\udd23", "\ud83d\udd24", "\ud83d\udd26",
		"\ud83d\udd27", "\ud83d\udd29", "\ud83d\udd2a", "\ud83d\udd2c", "\ud83d\udd2d", "\ud83d\udd2e",
		"\ud83d\udd35", "\ud83d\udd36", "\ud83d\udd37", "\ud83d\udd38", "\ud83d\udd39", "\ud83d\udd3a",
		"\ud83d\udd3b", "\ud83d\udd3c", "\ud83d\udd3d", "\ud83d\udd5c", "\ud83d\udd5d", "\ud83d\udd5e",
		"\ud83d\udd5f", "\ud83d\udd60", "\ud83d\udd61", "\ud83d\udd62", "\ud83d\udd63", "\ud83d\udd64",
		"\ud83d\udd65", "\ud83d\udd66", "\ud83d\udd67", "\ud83d\uddfe", "\ud83d\uddff", "\ud83d\ude00",
		"\ud83d\ude05", "\ud83d\ude06", "\ud83d\ude07", "\ud83d\ude08", "\ud83d\ude0b", "\ud83d\ude0e",
		"\ud83d\ude10", "\ud83d\ude11", "\ud83d\ude15", "\ud83d\ude17", "\ud83d\ude19", "\ud83d\ude1b",
		"\ud83d\ude1f", "\ud83d\ude24", "\ud83d\ude26", "\ud83d\ude27", "\ud83d\ude29", "\ud83d\ude2b",
		"\ud83d\ude2c", "\ud83d\ude2e", "\ud83d\ude2f", "\ud83d\ude34", "\ud83d\ude35", "\ud83d\ude36",
		"\ud83d\ude38", "\ud83d\ude39", "\ud83d\ude3a", "\ud83d\ude3b", "\ud83d\ude3c", "\ud83d\ude3d",
		"\ud83d\ude3e", "\ud83d\ude3f", "\ud83d\ude40", "\ud83d\ude48", "\ud83d\ude49", "\ud83d\ude4a",
		"\ud83d\ude4b", "\ud83d\ude4d", "\ud83d\ude4e", "\ud83d\ude81", "\ud83d\ude82", "\ud83d\ude86",
		"\ud83d\ude88", "\ud83d\ude8a", "\ud83d\ude8b", "\ud83d\ude8d", "\ud83d\ude8e", "\ud83d\ude90",
		"\ud83d\ude94", "\ud83d\ude96", "\ud83d\ude98", "\ud83d\ude9b", "\ud83d\ude9c", "\ud83d\ude9d",
		"\ud83d\ude9e", "\ud83d\ude9f", "\ud83d\udea0", "\ud83d\udea1", "\ud83d\udea3", "\ud83d\udea6",
		"\ud83d\udea8", "\ud83d\udea9", "\ud83d\udeaa", "\ud83d\udeab", "\ud83d\udeae", "\ud83d\udeaf",
		"\ud83d\udeb0", "\ud83d\udeb1", "\ud83d\udeb3", "\ud83d\udeb4", "\ud83d\udeb5", "\ud83d\udeb7",
		"\ud83d\udeb8", "\ud83d\udebf", "\ud83d\udec1", "\ud83d\udec2", "\ud83d\udec3", "\ud83d\udec4",
		"\ud83d\udec5"
	};

	
	/**
	 * One factory instance, fetched once when the class loads, is reused by both getSmiledText
	 * overloads to create every Spannable this class hands out.
	 */
	private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

	/**
	 * The key is the char value for a one-char entry, or the int that
	 * UnicodeUtils.Convert2Unicode2UTF32 returns for a two-char entry; the value is the drawable
	 * resource id. addSmiles builds its lookup keys with the same two calls, so any change to how
	 * keys are made here must be mirrored there, or lookups will miss.
	 */
	private static final SparseArray<Integer> sparseArray = new SparseArray<Integer>();
	
	/**
	 * Holds drawable ids in registration order. Position i holds the drawable for ees[i] because
	 * addPattern appends once per call and the static block calls it for ees[0], ees[1] and onward
	 * without a gap or repeat.
	 */
	private static final List<Integer> list = new ArrayList<Integer>();

	static {
		// Each call pairs ees[i] with its drawable, and the calls must follow ees index order
		// since list position comes from call order. For ees[0], a one-char entry, the map key is
		// the char value 0xE001 (57345), and list.get(0) becomes this drawable. queryId also
		// returns this drawable for any out-of-range index.
		addPattern(ees[0], R.drawable.e001);
		addPattern(ees[1], R.drawable.e002);
		addPattern(ees[2], R.drawable.e003);
		addPattern(ees[3], R.drawable.e004);
		addPattern(ees[4], R.drawable.e005);
		addPattern(ees[5], R.drawable.e006);
		addPattern(ees[6], R.drawable.e007);
		addPattern(ees[7], R.drawable.e008);
		addPattern(ees[8], R.drawable.e009);
		addPattern(ees[9], R.drawable.e00a);
		addPattern(ees[10], R.drawable.e00b);
		addPattern(ees[11], R.drawable.e00c);
		addPattern(ees[12], R.drawable.e00d);
		addPattern(ees[13], R.drawable.e00e);
		addPattern(ees[14], R.drawable.e00f);
		addPattern(ees[15], R.drawable.e010);
		addPattern(ees[16], R.drawable.e011);
		addPattern(ees[17], R.drawable.e012);
		addPattern(ees[18], R.drawable.e013);
		addPattern(ees[19], R.drawable.e014);
		addPattern(ees[20], R.drawable.e015);
		addPattern(ees[21], R.drawable.e016);
		addPattern(ees[22], R.drawable.e017);
		addPattern(ees[23], R.drawable.e018);
		addPattern(ees[24], R.drawable.e019);
		addPattern(ees[25], R.drawable.e01a);
		addPattern(ees[26], R.drawable.e01b);
		addPattern(ees[27], R.drawable.e01c);
		addPattern(ees[28], R.drawable.e01d);
		addPattern(ees[29], R.drawable.e01e);
		addPattern(ees[30], R.drawable.e01f);
		addPattern(ees[31], R.drawable.e020);
		addPattern(ees[32], R.drawable.e021);
		addPattern(ees[33], R.drawable.e022);
		addPattern(ees[34], R.drawable.e023);
		addPattern(ees[35], R.drawable.e024);
		addPattern(ees[36], R.drawable.e025);
		addPattern(ees[37], R.drawable.e026);
		addPattern(ees[38], R.drawable.e027);
		addPattern(ees[39], R.drawable.e028);
		addPattern(ees[40], R.drawable.e029);
		addPattern(ees[41], R.drawable.e02a);
		addPattern(ees[42], R.drawable.e02b);
		addPattern(ees[43], R.drawable.e02c);
		addPattern(ees[44], R.drawable.e02d);
		addPattern(ees[45], R.drawable.e02e);
		addPattern(ees[46], R.drawable.e02f);
		addPattern(ees[47], R.drawable.e030);
		addPattern(ees[48], R.drawable.e031);
		addPattern(ees[49], R.drawable.e032);
		addPattern(ees[50], R.drawable.e033);
		addPattern(ees[51], R.drawable.e034);
		addPattern(ees[52], R.drawable.e035);
		addPattern(ees[53], R.drawable.e036);
		addPattern(ees[54], R.drawable.e037);
		addPattern(ees[55], R.drawable.e038);
		addPattern(ees[56], R.drawable.e039);
		addPattern(ees[57], R.drawable.e03a);
		addPattern(ees[58], R.drawable.e03b);
		addPattern(ees[59], R.drawable.e03c);
		addPattern(ees[60], R.drawable.e03d);
		addPattern(ees[61], R.drawable.e03e);
		addPattern(ees[62], R.drawable.e03f);
		addPattern(ees[63], R.drawable.e040);
		addPattern(ees[64], R.drawable.e041);
		addPattern(ees[65], R.drawable.e042);
		addPattern(ees[66], R.drawable.e043);
		addPattern(ees[67], R.drawable.e044);
		addPattern(ees[68], R.drawable.e045);
		addPattern(ees[69], R.drawable.e046);
		addPattern(ees[70], R.drawable.e047);
		addPattern(ees[71], R.drawable.e048);
		addPattern(ees[72], R.drawable.e049);
		addPattern(ees[73], R.drawable.e04a);
		addPattern(ees[74], R.drawable.e04b);
		addPattern(ees[75], R.drawable.e04c);
		addPattern(ees[76], R.drawable.e04d);
		addPattern(ees[77], R.drawable.e04e);
		addPattern(ees[78], R.drawable.e04f);
		addPattern(ees[79], R.drawable.e050);
		addPattern(ees[80], R.drawable.e051);
		addPattern(ees[81], R.drawable.e052);
		addPattern(ees[82], R.drawable.e053);
		addPattern(ees[83], R.drawable.e054);
		addPattern(ees[84], R.drawable.e055);
		addPattern(ees[85], R.drawable.e056);
		addPattern(ees[86], R.drawable.e057);
		addPattern(ees[87], R.drawable.e058);	
		addPattern(ees[88], R.drawable.e059);
		// ees[89] closes the first block of single-char entries: indices 0 to 89, 90 entries in
		// all.
		addPattern(ees[89], R.drawable.e05a);
		
		// Start of the second single-char block, running from ees[90] to ees[179], another 90
		// entries. Indices keep rising by one per call, which is what keeps list.get(i) aligned
		// with ees[i].
		addPattern(ees[90], R.drawable.e101);
		addPattern(ees[91], R.drawable.e102);
		addPattern(ees[92], R.drawable.e103);
		addPattern(ees[93], R.drawable.e104);
		addPattern(ees[94], R.drawable.e105);
		addPattern(ees[95], R.drawable.e106);
		addPattern(ees[96], R.drawable.e107);
		addPattern(ees[97], R.drawable.e108);
		addPattern(ees[98], R.drawable.e109);
		addPattern(ees[99], R.drawable.e10a);
		addPattern(ees[100], R.drawable.e10b);
		addPattern(ees[101], R.drawable.e10c);
		addPattern(ees[102], R.drawable.e10d);
		addPattern(ees[103], R.drawable.e10e);
		addPattern(ees[104], R.drawable.e10f);
		addPattern(ees[105], R.drawable.e110);
		addPattern(ees[106], R.drawable.e111);
		addPattern(ees[107], R.drawable.e112);
		addPattern(ees[108], R.drawable.e113);
		addPattern(ees[109], R.drawable.e114);
		addPattern(ees[110], R.drawable.e115);
		addPattern(ees[111], R.drawable.e116);
		addPattern(ees[112], R.drawable.e117);
		addPattern(ees[113], R.drawable.e118);
		addPattern(ees[114], R.drawable.e119);
		addPattern(ees[115], R.drawable.e11a);
		addPattern(ees[116], R.drawable.e11b);
		addPattern(ees[117], R.drawable.e11c);
		addPattern(ees[118], R.drawable.e11d);
		addPattern(ees[119], R.drawable.e11e);
		addPattern(ees[120], R.drawable.e11f);	
		addPattern(ees[121], R.drawable.e120);
		addPattern(ees[122], R.drawable.e121);
		addPattern(ees[123], R.drawable.e122);
		addPattern(ees[124], R.drawable.e123);
		addPattern(ees[125], R.drawable.e124);
		addPattern(ees[126], R.drawable.e125);
		addPattern(ees[127], R.drawable.e126);
		addPattern(ees[128], R.drawable.e127);
		addPattern(ees[129], R.drawable.e128);
		addPattern(ees[130], R.drawable.e129);
		addPattern(ees[131], R.drawable.e12a);
		addPattern(ees[132], R.drawable.e12b);
		
		// Still single-char entries; the blank line above has no effect on order, and the index
		// continues from 133 with no index skipped.
		addPattern(ees[133], R.drawable.e12c);
		addPattern(ees[134], R.drawable.e12d);
		addPattern(ees[135], R.drawable.e12e);
		addPattern(ees[136], R.drawable.e12f);
		addPattern(ees[137], R.drawable.e130);
		addPattern(ees[138], R.drawable.e131);
		addPattern(ees[139], R.drawable.e132);
		addPattern(ees[140], R.drawable.e133);
		addPattern(ees[141], R.drawable.e134);
		addPattern(ees[142], R.drawable.e135);
		addPattern(ees[143], R.drawable.e136);
		addPattern(ees[144], R.drawable.e137);
		addPattern(ees[145], R.drawable.e138);
		addPattern(ees[146], R.drawable.e139);
		addPattern(ees[147], R.drawable.e13a);
		addPattern(ees[148], R.drawable.e13b);
		addPattern(ees[149], R.drawable.e13c);
		addPattern(ees[150], R.drawable.e13d);
		addPattern(ees[151], R.drawable.e13e);
		addPattern(ees[152], R.drawable.e13f);
		addPattern(ees[153], R.drawable.e140);
		addPattern(ees[154], R.drawable.e141);
		addPattern(ees[155], R.drawable.e142);
		addPattern(ees[156], R.drawable.e143);
		addPattern(ees[157], R.drawable.e144);
		addPattern(ees[158], R.drawable.e145);
		addPattern(ees[159], R.drawable.e146);
		addPattern(ees[160], R.drawable.e147);
		addPattern(ees[161], R.drawable.e148);
		addPattern(ees[162], R.drawable.e149);
		addPattern(ees[163], R.drawable.e14a);
		addPattern(ees[164], R.drawable.e14b);
		addPattern(ees[165], R.drawable.e14c);
		addPattern(ees[166], R.drawable.e14d);
		addPattern(ees[167], R.drawable.e14e);
		addPattern(ees[168], R.drawable.e14f);
		addPattern(ees[169], R.drawable.e150);	
		addPattern(ees[170], R.drawable.e151);
		addPattern(ees[171], R.drawable.e152);
		addPattern(ees[172], R.drawable.e153);
		addPattern(ees[173], R.drawable.e154);
		addPattern(ees[174], R.drawable.e155);
		addPattern(ees[175], R.drawable.e156);
		addPattern(ees[176], R.drawable.e157);
		addPattern(ees[177], R.drawable.e158);
		addPattern(ees[178], R.drawable.e159);
		addPattern(ees[179], R.drawable.e15a);
		// ees[180] begins the next single-char block, which runs to ees[262], 83 entries in all.
		addPattern(ees[180], R.drawable.e201);
		addPattern(ees[181], R.drawable.e202);
		addPattern(ees[182], R.drawable.e203);
		addPattern(ees[183], R.drawable.e204);
		addPattern(ees[184], R.drawable.e205);
		addPattern(ees[185], R.drawable.e206);
		addPattern(ees[186], R.drawable.e207);
		addPattern(ees[187], R.drawable.e208);
		addPattern(ees[188], R.drawable.e209);
		addPattern(ees[189], R.drawable.e20a);
		addPattern(ees[190], R.drawable.e20b);
		addPattern(ees[191], R.drawable.e20c);
		addPattern(ees[192], R.drawable.e20d);
		addPattern(ees[193], R.drawable.e20e);
		addPattern(ees[194], R.drawable.e20f);
		addPattern(ees[195], R.drawable.e210);
		addPattern(ees[196], R.drawable.e211);
		addPattern(ees[197], R.drawable.e212);
		addPattern(ees[198], R.drawable.e213);
		addPattern(ees[199], R.drawable.e214);
		addPattern(ees[200], R.drawable.e215);
		addPattern(ees[201], R.drawable.e216);
		addPattern(ees[202], R.drawable.e217);
		addPattern(ees[203], R.drawable.e218);
		addPattern(ees[204], R.drawable.e219);
		addPattern(ees[205], R.drawable.e21a);
		addPattern(ees[206], R.drawable.e21b);
		addPattern(ees[207], R.drawable.e21c);
		addPattern(ees[208], R.drawable.e21d);
		addPattern(ees[209], R.drawable.e21e);
		addPattern(ees[210], R.drawable.e21f);
		addPattern(ees[211], R.drawable.e220);
		addPattern(ees[212], R.drawable.e221);
		addPattern(ees[213], R.drawable.e222);
		addPattern(ees[214], R.drawable.e223);
		addPattern(ees[215], R.drawable.e224);
		addPattern(ees[216], R.drawable.e225);
		addPattern(ees[217], R.drawable.e226);
		addPattern(ees[218], R.drawable.e227);
		addPattern(ees[219], R.drawable.e228);	
		addPattern(ees[220], R.drawable.e229);
		addPattern(ees[221], R.drawable.e22a);
		addPattern(ees[222], R.drawable.e22b);
		addPattern(ees[223], R.drawable.e22c);
		addPattern(ees[224], R.drawable.e22d);
		addPattern(ees[225], R.drawable.e22e);
		addPattern(ees[226], R.drawable.e22f);
		addPattern(ees[227], R.drawable.e230);
		addPattern(ees[228], R.drawable.e231);
		addPattern(ees[229], R.drawable.e232);
		addPattern(ees[230], R.drawable.e233);
		addPattern(ees[231], R.drawable.e234);
		addPattern(ees[232], R.drawable.e235);
		addPattern(ees[233], R.drawable.e236);
		addPattern(ees[234], R.drawable.e237);
		addPattern(ees[235], R.drawable.e238);
		addPattern(ees[236], R.drawable.e239);
		addPattern(ees[237], R.drawable.e23a);
		addPattern(ees[238], R.drawable.e23b);
		addPattern(ees[239], R.drawable.e23c);
		addPattern(ees[240], R.drawable.e23d);
		addPattern(ees[241], R.drawable.e23e);
		addPattern(ees[242], R.drawable.e23f);
		addPattern(ees[243], R.drawable.e240);	
		addPattern(ees[244], R.drawable.e241);
		addPattern(ees[245], R.drawable.e242);
		addPattern(ees[246], R.drawable.e243);
		addPattern(ees[247], R.drawable.e244);
		addPattern(ees[248], R.drawable.e245);
		addPattern(ees[249], R.drawable.e246);
		addPattern(ees[250], R.drawable.e247);
		addPattern(ees[251], R.drawable.e248);
		addPattern(ees[252], R.drawable.e249);
		addPattern(ees[253], R.drawable.e24a);
		addPattern(ees[254], R.drawable.e24b);
		addPattern(ees[255], R.drawable.e24c);
		addPattern(ees[256], R.drawable.e24d);
		addPattern(ees[257], R.drawable.e24e);
		addPattern(ees[258], R.drawable.e24f);
		addPattern(ees[259], R.drawable.e250);
		addPattern(ees[260], R.drawable.e251);
		addPattern(ees[261], R.drawable.e252);
		addPattern(ees[262], R.drawable.e253);
		// ees[263] begins a block that runs to ees[339], 77 entries.
		addPattern(ees[263], R.drawable.e301);
		addPattern(ees[264], R.drawable.e302);
		addPattern(ees[265], R.drawable.e303);
		addPattern(ees[266], R.drawable.e304);
		addPattern(ees[267], R.drawable.e305);	
		addPattern(ees[268], R.drawable.e306);
		addPattern(ees[269], R.drawable.e307);
		addPattern(ees[270], R.drawable.e308);	
		addPattern(ees[271], R.drawable.e309);
		
		
		// The index continues from 272 after the blank lines, so no list position is left empty.
		addPattern(ees[272], R.drawable.e30a);
		addPattern(ees[273], R.drawable.e30b);
		addPattern(ees[274], R.drawable.e30c);
		addPattern(ees[275], R.drawable.e30d);
		addPattern(ees[276], R.drawable.e30e);
		addPattern(ees[277], R.drawable.e30f);
		addPattern(ees[278], R.drawable.e310);
		addPattern(ees[279], R.drawable.e311);
		addPattern(ees[280], R.drawable.e312);
		addPattern(ees[281], R.drawable.e313);
		addPattern(ees[282], R.drawable.e314);
		addPattern(ees[283], R.drawable.e315);
		addPattern(ees[284], R.drawable.e316);
		addPattern(ees[285], R.drawable.e317);
		addPattern(ees[286], R.drawable.e318);
		addPattern(ees[287], R.drawable.e319);
		addPattern(ees[288], R.drawable.e31a);
		addPattern(ees[289], R.drawable.e31b);
		addPattern(ees[290], R.drawable.e31c);
		addPattern(ees[291], R.drawable.e31d);
		addPattern(ees[292], R.drawable.e31e);
		
		addPattern(ees[293], R.drawable.e31f);
		addPattern(ees[294], R.drawable.e320);
		addPattern(ees[295], R.drawable.e321);
		addPattern(ees[296], R.drawable.e322);
		addPattern(ees[297], R.drawable.e323);
		addPattern(ees[298], R.drawable.e324);
		addPattern(ees[299], R.drawable.e325);
		addPattern(ees[300], R.drawable.e326);
		addPattern(ees[301], R.drawable.e327);
		addPattern(ees[302], R.drawable.e328);
		addPattern(ees[303], R.drawable.e329);
		addPattern(ees[304], R.drawable.e32a);
		addPattern(ees[305], R.drawable.e32b);
		addPattern(ees[306], R.drawable.e32c);
		addPattern(ees[307], R.drawable.e32d);
		addPattern(ees[308], R.drawable.e32e);
		addPattern(ees[309], R.drawable.e32f);
		addPattern(ees[310], R.drawable.e330);
		addPattern(ees[311], R.drawable.e331);
		addPattern(ees[312], R.drawable.e332);
		addPattern(ees[313], R.drawable.e333);
		
		addPattern(ees[314], R.drawable.e334);
		addPattern(ees[315], R.drawable.e335);
		addPattern(ees[316], R.drawable.e336);
		addPattern(ees[317], R.drawable.e337);
		addPattern(ees[318], R.drawable.e338);
		addPattern(ees[319], R.drawable.e339);
		addPattern(ees[320], R.drawable.e33a);
		addPattern(ees[321], R.drawable.e33b);
		addPattern(ees[322], R.drawable.e33c);
		addPattern(ees[323], R.drawable.e33d);
		addPattern(ees[324], R.drawable.e33e);
		addPattern(ees[325], R.drawable.e33f);
		
		addPattern(ees[326], R.drawable.e340);
		addPattern(ees[327], R.drawable.e341);
		addPattern(ees[328], R.drawable.e342);
		addPattern(ees[329], R.drawable.e343);
		addPattern(ees[330], R.drawable.e344);
		addPattern(ees[331], R.drawable.e345);
		addPattern(ees[332], R.drawable.e346);
		addPattern(ees[333], R.drawable.e347);
		addPattern(ees[334], R.drawable.e348);
		addPattern(ees[335], R.drawable.e349);
		addPattern(ees[336], R.drawable.e34a);
		addPattern(ees[337], R.drawable.e34b);
		addPattern(ees[338], R.drawable.e34c);
		addPattern(ees[339], R.drawable.e34d);
		
		// ees[340] begins a block that runs to ees[415], 76 entries.
		addPattern(ees[340], R.drawable.e401);
		addPattern(ees[341], R.drawable.e402);
		addPattern(ees[342], R.drawable.e403);
		addPattern(ees[343], R.drawable.e404);
		addPattern(ees[344], R.drawable.e405);
		addPattern(ees[345], R.drawable.e406);
		addPattern(ees[346], R.drawable.e407);
		addPattern(ees[347], R.drawable.e408);
		addPattern(ees[348], R.drawable.e409);
		addPattern(ees[349], R.drawable.e40a);
		addPattern(ees[350], R.drawable.e40b);
		addPattern(ees[351], R.drawable.e40c);
		addPattern(ees[352], R.drawable.e40d);
		addPattern(ees[353], R.drawable.e40e);
		addPattern(ees[354], R.drawable.e40f);
		addPattern(ees[355], R.drawable.e410);
		addPattern(ees[356], R.drawable.e411);
		addPattern(ees[357], R.drawable.e412);
		addPattern(ees[358], R.drawable.e413);
		addPattern(ees[359], R.drawable.e414);
		addPattern(ees[360], R.drawable.e415);
		addPattern(ees[361], R.drawable.e416);
		addPattern(ees[362], R.drawable.e417);
		addPattern(ees[363], R.drawable.e418);	
		addPattern(ees[364], R.drawable.e419);
		addPattern(ees[365], R.drawable.e41a);
		addPattern(ees[366], R.drawable.e41b);
		addPattern(ees[367], R.drawable.e41c);
		addPattern(ees[368], R.drawable.e41d);
		addPattern(ees[369], R.drawable.e41e);
		addPattern(ees[370], R.drawable.e41f);
		addPattern(ees[371], R.drawable.e420);
		addPattern(ees[372], R.drawable.e421);
		addPattern(ees[373], R.drawable.e422);
		addPattern(ees[374], R.drawable.e423);
		addPattern(ees[375], R.drawable.e424);
		addPattern(ees[376], R.drawable.e425);
		addPattern(ees[377], R.drawable.e426);
		addPattern(ees[378], R.drawable.e427);
		addPattern(ees[379], R.drawable.e428);
		addPattern(ees[380], R.drawable.e429);
		addPattern(ees[381], R.drawable.e42a);
		addPattern(ees[382], R.drawable.e42b);
		addPattern(ees[383], R.drawable.e42c);
		addPattern(ees[384], R.drawable.e42d);
		addPattern(ees[385], R.drawable.e42e);
		addPattern(ees[386], R.drawable.e42f);
		addPattern(ees[387], R.drawable.e430);
		
		
		
		// Index 388 follows directly on 387, so the count stays unbroken across the gap above.
		addPattern(ees[388], R.drawable.e431);
		addPattern(ees[389], R.drawable.e432);
		addPattern(ees[390], R.drawable.e433);
		addPattern(ees[391], R.drawable.e434);
		addPattern(ees[392], R.drawable.e435);
		addPattern(ees[393], R.drawable.e436);
		addPattern(ees[394], R.drawable.e437);
		addPattern(ees[395], R.drawable.e438);
		addPattern(ees[396], R.drawable.e439);
		addPattern(ees[397], R.drawable.e43a);
		addPattern(ees[398], R.drawable.e43b);
		addPattern(ees[399], R.drawable.e43c);
		addPattern(ees[400], R.drawable.e43d);
		addPattern(ees[401], R.drawable.e43e);
		addPattern(ees[402], R.drawable.e43f);
		addPattern(ees[403], R.drawable.e440);
		addPattern(ees[404], R.drawable.e441);
		addPattern(ees[405], R.drawable.e442);
		addPattern(ees[406], R.drawable.e443);
		addPattern(ees[407], R.drawable.e444);
		addPattern(ees[408], R.drawable.e445);
		addPattern(ees[409], R.drawable.e446);
		addPattern(ees[410], R.drawable.e447);
		addPattern(ees[411], R.drawable.e448);
		addPattern(ees[412], R.drawable.e449);
		addPattern(ees[413], R.drawable.e44a);
		addPattern(ees[414], R.drawable.e44b);
		addPattern(ees[415], R.drawable.e44c);
		// ees[416] begins the last single-char block, which runs to ees[469].
		addPattern(ees[416], R.drawable.e501);
		addPattern(ees[417], R.drawable.e502);
		addPattern(ees[418], R.drawable.e503);
		addPattern(ees[419], R.drawable.e504);
		addPattern(ees[420], R.drawable.e505);
		addPattern(ees[421], R.drawable.e506);
		addPattern(ees[422], R.drawable.e507);
		addPattern(ees[423], R.drawable.e508);
		addPattern(ees[424], R.drawable.e509);
		addPattern(ees[425], R.drawable.e50b);
		addPattern(ees[426], R.drawable.e50c);
		addPattern(ees[427], R.drawable.e50d);	
		addPattern(ees[428], R.drawable.e50e);
		addPattern(ees[429], R.drawable.e50f);
		addPattern(ees[430], R.drawable.e510);
		addPattern(ees[431], R.drawable.e511);
		addPattern(ees[432], R.drawable.e512);
		addPattern(ees[433], R.drawable.e513);
		addPattern(ees[434], R.drawable.e514);
		addPattern(ees[435], R.drawable.e515);
		addPattern(ees[436], R.drawable.e516);
		addPattern(ees[437], R.drawable.e517);
		addPattern(ees[438], R.drawable.e518);
		addPattern(ees[439], R.drawable.e519);
		addPattern(ees[440], R.drawable.e51a);
		addPattern(ees[441], R.drawable.e51b);
		addPattern(ees[442], R.drawable.e51c);
		addPattern(ees[443], R.drawable.e51d);
		addPattern(ees[444], R.drawable.e51e);
		addPattern(ees[445], R.drawable.e51f);
		addPattern(ees[446], R.drawable.e520);	
		addPattern(ees[447], R.drawable.e521);
		addPattern(ees[448], R.drawable.e522);
		addPattern(ees[449], R.drawable.e523);
		addPattern(ees[450], R.drawable.e524);
		addPattern(ees[451], R.drawable.e525);
		addPattern(ees[452], R.drawable.e526);
		addPattern(ees[453], R.drawable.e527);
		addPattern(ees[454], R.drawable.e528);
		addPattern(ees[455], R.drawable.e529);
		addPattern(ees[456], R.drawable.e52a);
		addPattern(ees[457], R.drawable.e52b);
		addPattern(ees[458], R.drawable.e52c);
		addPattern(ees[459], R.drawable.e52d);
		addPattern(ees[460], R.drawable.e52e);
		addPattern(ees[461], R.drawable.e52f);
		addPattern(ees[462], R.drawable.e530);
		addPattern(ees[463], R.drawable.e531);
		addPattern(ees[464], R.drawable.e532);
		addPattern(ees[465], R.drawable.e533);
		addPattern(ees[466], R.drawable.e534);
		addPattern(ees[467], R.drawable.e535);
		addPattern(ees[468], R.drawable.e536);
		addPattern(ees[469], R.drawable.e537);
		
		// From ees[470] on, every entry is two chars long, so addPattern stores it under the key
		// returned by UnicodeUtils.Convert2Unicode2UTF32 rather than a single char value. These
		// 330 entries, indices 470 to 799, are the ones addSmiles matches through its
		// high-surrogate branch.
		addPattern(ees[470], R.drawable.em_1f0cf);
		addPattern(ees[471], R.drawable.em_1f191);
		addPattern(ees[472], R.drawable.em_1f193);
		addPattern(ees[473], R.drawable.em_1f196);
		addPattern(ees[474], R.drawable.em_1f198);
		addPattern(ees[475], R.drawable.em_1f232);
		addPattern(ees[476], R.drawable.em_1f234);
		addPattern(ees[477], R.drawable.em_1f251);
		addPattern(ees[478], R.drawable.em_1f301);
		addPattern(ees[479], R.drawable.em_1f309);
		addPattern(ees[480], R.drawable.em_1f30b);
		addPattern(ees[481], R.drawable.em_1f30c);
		addPattern(ees[482], R.drawable.em_1f30d);
		addPattern(ees[483], R.drawable.em_1f30e);	
		addPattern(ees[484], R.drawable.em_1f30f);
		addPattern(ees[485], R.drawable.em_1f310);
		addPattern(ees[486], R.drawable.em_1f311);
		addPattern(ees[487], R.drawable.em_1f312);
		addPattern(ees[488], R.drawable.em_1f313);
		addPattern(ees[489], R.drawable.em_1f314);
		addPattern(ees[490], R.drawable.em_1f315);
		addPattern(ees[491], R.drawable.em_1f316);
		addPattern(ees[492], R.drawable.em_1f317);
		addPattern(ees[493], R.drawable.em_1f318);
		addPattern(ees[494], R.drawable.em_1f31a);
		addPattern(ees[495], R.drawable.em_1f31b);
		addPattern(ees[496], R.drawable.em_1f31c);
		addPattern(ees[497], R.drawable.em_1f31d);
		addPattern(ees[498], R.drawable.em_1f31e);
		addPattern(ees[499], R.drawable.em_1f320);	
		addPattern(ees[500], R.drawable.em_1f330);
		addPattern(ees[501], R.drawable.em_1f331);
		addPattern(ees[502], R.drawable.em_1f332);
		addPattern(ees[503], R.drawable.em_1f333);
		addPattern(ees[504], R.drawable.em_1f33c);
		addPattern(ees[505], R.drawable.em_1f33d);
		addPattern(ees[506], R.drawable.em_1f33f);
		addPattern(ees[507], R.drawable.em_1f344);
		addPattern(ees[508], R.drawable.em_1f347);
		addPattern(ees[509], R.drawable.em_1f348);
		addPattern(ees[510], R.drawable.em_1f34b);
		addPattern(ees[511], R.drawable.em_1f34c);
		addPattern(ees[512], R.drawable.em_1f34d);
		addPattern(ees[513], R.drawable.em_1f34f);
		addPattern(ees[514], R.drawable.em_1f350);
		addPattern(ees[515], R.drawable.em_1f351);
		addPattern(ees[516], R.drawable.em_1f352);
		addPattern(ees[517], R.drawable.em_1f355);
		addPattern(ees[518], R.drawable.em_1f356);
		addPattern(ees[519], R.drawable.em_1f357);
		addPattern(ees[520], R.drawable.em_1f360);
		addPattern(ees[521], R.drawable.em_1f364);
		addPattern(ees[522], R.drawable.em_1f365);
		addPattern(ees[523], R.drawable.em_1f368);
		addPattern(ees[524], R.drawable.em_1f369);
		addPattern(ees[525], R.drawable.em_1f36a);
		addPattern(ees[526], R.drawable.em_1f36b);
		addPattern(ees[527], R.drawable.em_1f36c);
		addPattern(ees[528], R.drawable.em_1f36d);
		addPattern(ees[529], R.drawable.em_1f36e);
		addPattern(ees[530], R.drawable.em_1f36f);
		addPattern(ees[531], R.drawable.em_1f377);
		addPattern(ees[532], R.drawable.em_1f379);
		addPattern(ees[533], R.drawable.em_1f37c);
		addPattern(ees[534], R.drawable.em_1f38a);
		addPattern(ees[535], R.drawable.em_1f38b);
		addPattern(ees[536], R.drawable.em_1f3a0);
		addPattern(ees[537], R.drawable.em_1f3a3);
		addPattern(ees[538], R.drawable.em_1f3aa);
		addPattern(ees[539], R.drawable.em_1f3ad);	
		addPattern(ees[540], R.drawable.em_1f3ae);
		addPattern(ees[541], R.drawable.em_1f3b2);
		addPattern(ees[542], R.drawable.em_1f3b3);
		addPattern(ees[543], R.drawable.em_1f3b4);
		addPattern(ees[544], R.drawable.em_1f3b9);
		addPattern(ees[545], R.drawable.em_1f3bb);
		addPattern(ees[546], R.drawable.em_1f3bc);
		addPattern(ees[547], R.drawable.em_1f3bd);
		addPattern(ees[548], R.drawable.em_1f3c2);
		addPattern(ees[549], R.drawable.em_1f3c7);
		addPattern(ees[550], R.drawable.em_1f3c9);
		addPattern(ees[551], R.drawable.em_1f3e1);
		addPattern(ees[552], R.drawable.em_1f3e4);
		addPattern(ees[553], R.drawable.em_1f3ee);	
		addPattern(ees[554], R.drawable.em_1f400);
		addPattern(ees[555], R.drawable.em_1f401);
		addPattern(ees[556], R.drawable.em_1f402);
		addPattern(ees[557], R.drawable.em_1f403);
		addPattern(ees[558], R.drawable.em_1f404);
		addPattern(ees[559], R.drawable.em_1f405);
		addPattern(ees[560], R.drawable.em_1f406);
		addPattern(ees[561], R.drawable.em_1f407);
		addPattern(ees[562], R.drawable.em_1f408);
		addPattern(ees[563], R.drawable.em_1f409);
		addPattern(ees[564], R.drawable.em_1f40a);
		addPattern(ees[565], R.drawable.em_1f40b);
		addPattern(ees[566], R.drawable.em_1f40c);
		addPattern(ees[567], R.drawable.em_1f40f);
		addPattern(ees[568], R.drawable.em_1f410);
		addPattern(ees[569], R.drawable.em_1f413);
		
		// The index continues from 569 across the blank line, keeping list position equal to ees
		// index.
		addPattern(ees[570], R.drawable.em_1f415);
		addPattern(ees[571], R.drawable.em_1f416);
		addPattern(ees[572], R.drawable.em_1f41c);
		addPattern(ees[573], R.drawable.em_1f41d);
		addPattern(ees[574], R.drawable.em_1f41e);
		addPattern(ees[575], R.drawable.em_1f421);
		addPattern(ees[576], R.drawable.em_1f422);
		addPattern(ees[577], R.drawable.em_1f423);
		addPattern(ees[578], R.drawable.em_1f425);
		addPattern(ees[579], R.drawable.em_1f429);
		addPattern(ees[580], R.drawable.em_1f42a);
		addPattern(ees[581], R.drawable.em_1f432);
		addPattern(ees[582], R.drawable.em_1f43c);
		addPattern(ees[583], R.drawable.em_1f43d);
		addPattern(ees[584], R.drawable.em_1f43e);
		addPattern(ees[585], R.drawable.em_1f445);
		addPattern(ees[586], R.drawable.em_1f453);
		addPattern(ees[587], R.drawable.em_1f456);	
		addPattern(ees[588], R.drawable.em_1f45a);
		addPattern(ees[589], R.drawable.em_1f45b);
		addPattern(ees[590], R.drawable.em_1f45d);
		addPattern(ees[591], R.drawable.em_1f45e);
		addPattern(ees[592], R.drawable.em_1f464);
		addPattern(ees[593], R.drawable.em_1f465);
		addPattern(ees[594], R.drawable.em_1f46a);
		addPattern(ees[595], R.drawable.em_1f46c);
		addPattern(ees[596], R.drawable.em_1f46d);
		addPattern(ees[597], R.drawable.em_1f470);
		addPattern(ees[598], R.drawable.em_1f479);
		addPattern(ees[599], R.drawable.em_1f47a);
		addPattern(ees[600], R.drawable.em_1f48c);
		addPattern(ees[601], R.drawable.em_1f495);
		addPattern(ees[602], R.drawable.em_1f496);	
		addPattern(ees[603], R.drawable.em_1f49e);
		addPattern(ees[604], R.drawable.em_1f4a0);
		addPattern(ees[605], R.drawable.em_1f4a5);
		addPattern(ees[606], R.drawable.em_1f4a7);
		addPattern(ees[607], R.drawable.em_1f4ab);
		addPattern(ees[608], R.drawable.em_1f4ac);
		addPattern(ees[609], R.drawable.em_1f4ad);
		addPattern(ees[610], R.drawable.em_1f4ae);
		addPattern(ees[611], R.drawable.em_1f4af);
		addPattern(ees[612], R.drawable.em_1f4b2);
		addPattern(ees[613], R.drawable.em_1f4b3);
		addPattern(ees[614], R.drawable.em_1f4b4);
		addPattern(ees[615], R.drawable.em_1f4b5);
		addPattern(ees[616], R.drawable.em_1f4b6);
		addPattern(ees[617], R.drawable.em_1f4b7);
		addPattern(ees[618], R.drawable.em_1f4b8);
		addPattern(ees[619], R.drawable.em_1f4be);
		addPattern(ees[620], R.drawable.em_1f4c1);
		addPattern(ees[621], R.drawable.em_1f4c2);
		addPattern(ees[622], R.drawable.em_1f4c3);
		addPattern(ees[623], R.drawable.em_1f4c4);
		addPattern(ees[624], R.drawable.em_1f4c5);
		addPattern(ees[625], R.drawable.em_1f4c6);
		addPattern(ees[626], R.drawable.em_1f4c7);
		addPattern(ees[627], R.drawable.em_1f4c8);
		addPattern(ees[628], R.drawable.em_1f4c9);
		addPattern(ees[629], R.drawable.em_1f4ca);
		addPattern(ees[630], R.drawable.em_1f4cb);
		addPattern(ees[631], R.drawable.em_1f4cc);
		addPattern(ees[632], R.drawable.em_1f4cd);
		addPattern(ees[633], R.drawable.em_1f4ce);
		addPattern(ees[634], R.drawable.em_1f4cf);
		addPattern(ees[635], R.drawable.em_1f4d0);
		addPattern(ees[636], R.drawable.em_1f4d1);
		addPattern(ees[637], R.drawable.em_1f4d2);
		addPattern(ees[638], R.drawable.em_1f4d3);
		addPattern(ees[639], R.drawable.em_1f4d4);
		addPattern(ees[640], R.drawable.em_1f4d5);
		addPattern(ees[641], R.drawable.em_1f4d7);
		addPattern(ees[642], R.drawable.em_1f4d8);
		addPattern(ees[643], R.drawable.em_1f4d9);
		addPattern(ees[644], R.drawable.em_1f4da);
		addPattern(ees[645], R.drawable.em_1f4db);
		addPattern(ees[646], R.drawable.em_1f4dc);
		addPattern(ees[647], R.drawable.em_1f4de);
		addPattern(ees[648], R.drawable.em_1f4df);
		addPattern(ees[649], R.drawable.em_1f4e4);
		addPattern(ees[650], R.drawable.em_1f4e5);
		addPattern(ees[651], R.drawable.em_1f4e6);
		addPattern(ees[652], R.drawable.em_1f4e7);
		addPattern(ees[653], R.drawable.em_1f4e8);
		addPattern(ees[654], R.drawable.em_1f4ea);
		addPattern(ees[655], R.drawable.em_1f4ec);
		addPattern(ees[656], R.drawable.em_1f4ed);
		addPattern(ees[657], R.drawable.em_1f4ef);
		addPattern(ees[658], R.drawable.em_1f4f0);
		addPattern(ees[659], R.drawable.em_1f4f5);
		addPattern(ees[660], R.drawable.em_1f4f9);
		addPattern(ees[661], R.drawable.em_1f500);
		addPattern(ees[662], R.drawable.em_1f501);
		addPattern(ees[663], R.drawable.em_1f502);	
		addPattern(ees[664], R.drawable.em_1f503);
		addPattern(ees[665], R.drawable.em_1f504);
		addPattern(ees[666], R.drawable.em_1f505);
		addPattern(ees[667], R.drawable.em_1f506);
		addPattern(ees[668], R.drawable.em_1f507);
		addPattern(ees[669], R.drawable.em_1f508);
		addPattern(ees[670], R.drawable.em_1f509);
		addPattern(ees[671], R.drawable.em_1f50b);
		addPattern(ees[672], R.drawable.em_1f50c);
		addPattern(ees[673], R.drawable.em_1f50e);
		addPattern(ees[674], R.drawable.em_1f50f);
		addPattern(ees[675], R.drawable.em_1f510);
		addPattern(ees[676], R.drawable.em_1f515);
		addPattern(ees[677], R.drawable.em_1f516);	
		addPattern(ees[678], R.drawable.em_1f517);
		addPattern(ees[679], R.drawable.em_1f518);
		addPattern(ees[680], R.drawable.em_1f519);
		addPattern(ees[681], R.drawable.em_1f51a);
		addPattern(ees[682], R.drawable.em_1f51b);
		addPattern(ees[683], R.drawable.em_1f51c);
		addPattern(ees[684], R.drawable.em_1f51f);
		addPattern(ees[685], R.drawable.em_1f520);
		addPattern(ees[686], R.drawable.em_1f521);
		addPattern(ees[687], R.drawable.em_1f522);
		addPattern(ees[688], R.drawable.em_1f523);
		addPattern(ees[689], R.drawable.em_1f524);
		addPattern(ees[690], R.drawable.em_1f526);
		addPattern(ees[691], R.drawable.em_1f527);
		addPattern(ees[692], R.drawable.em_1f529);
		addPattern(ees[693], R.drawable.em_1f52a);
		addPattern(ees[694], R.drawable.em_1f52c);
		addPattern(ees[695], R.drawable.em_1f52d);
		addPattern(ees[696], R.drawable.em_1f52e);
		addPattern(ees[697], R.drawable.em_1f535);
		addPattern(ees[698], R.drawable.em_1f536);
		addPattern(ees[699], R.drawable.em_1f537);
		addPattern(ees[700], R.drawable.em_1f538);
		addPattern(ees[701], R.drawable.em_1f539);
		addPattern(ees[702], R.drawable.em_1f53a);
		addPattern(ees[703], R.drawable.em_1f53b);
		addPattern(ees[704], R.drawable.em_1f53c);
		addPattern(ees[705], R.drawable.em_1f53d);
		addPattern(ees[706], R.drawable.em_1f55c);
		addPattern(ees[707], R.drawable.em_1f55d);
		addPattern(ees[708], R.drawable.em_1f55e);
		addPattern(ees[709], R.drawable.em_1f55f);
		addPattern(ees[710], R.drawable.em_1f560);
		
		
		
		// The index continues from 710 after the blank lines.
		addPattern(ees[711], R.drawable.em_1f561);
		addPattern(ees[712], R.drawable.em_1f562);
		addPattern(ees[713], R.drawable.em_1f563);
		addPattern(ees[714], R.drawable.em_1f564);
		addPattern(ees[715], R.drawable.em_1f565);
		addPattern(ees[716], R.drawable.em_1f566);
		addPattern(ees[717], R.drawable.em_1f567);
		addPattern(ees[718], R.drawable.em_1f5fe);
		addPattern(ees[719], R.drawable.em_1f5ff);
		addPattern(ees[720], R.drawable.em_1f600);
		addPattern(ees[721], R.drawable.em_1f605);
		addPattern(ees[722], R.drawable.em_1f606);
		addPattern(ees[723], R.drawable.em_1f607);
		addPattern(ees[724], R.drawable.em_1f608);	
		addPattern(ees[725], R.drawable.em_1f60b);
		addPattern(ees[726], R.drawable.em_1f60e);
		addPattern(ees[727], R.drawable.em_1f610);
		addPattern(ees[728], R.drawable.em_1f611);
		addPattern(ees[729], R.drawable.em_1f615);
		addPattern(ees[730], R.drawable.em_1f617);
		addPattern(ees[731], R.drawable.em_1f619);
		addPattern(ees[732], R.drawable.em_1f61b);
		addPattern(ees[733], R.drawable.em_1f61f);
		addPattern(ees[734], R.drawable.em_1f624);
		addPattern(ees[735], R.drawable.em_1f626);
		addPattern(ees[736], R.drawable.em_1f627);
		addPattern(ees[737], R.drawable.em_1f629);
		addPattern(ees[738], R.drawable.em_1f62b);
		addPattern(ees[739], R.drawable.em_1f62c);
		addPattern(ees[740], R.drawable.em_1f62e);
		addPattern(ees[741], R.drawable.em_1f62f);
		addPattern(ees[742], R.drawable.em_1f634);
		addPattern(ees[743], R.drawable.em_1f635);
		addPattern(ees[744], R.drawable.em_1f636);
		addPattern(ees[745], R.drawable.em_1f638);
		addPattern(ees[746], R.drawable.em_1f639);
		addPattern(ees[747], R.drawable.em_1f63a);
		addPattern(ees[748], R.drawable.em_1f63b);
		addPattern(ees[749], R.drawable.em_1f63c);
		addPattern(ees[750], R.drawable.em_1f63d);
		addPattern(ees[751], R.drawable.em_1f63e);
		addPattern(ees[752], R.drawable.em_1f63f);
		addPattern(ees[753], R.drawable.em_1f640);
		addPattern(ees[754], R.drawable.em_1f648);
		addPattern(ees[755], R.drawable.em_1f649);
		addPattern(ees[756], R.drawable.em_1f64a);
		addPattern(ees[757], R.drawable.em_1f64b);
		addPattern(ees[758], R.drawable.em_1f64d);
		addPattern(ees[759], R.drawable.em_1f64e);
		addPattern(ees[760], R.drawable.em_1f681);
		addPattern(ees[761], R.drawable.em_1f682);
		addPattern(ees[762], R.drawable.em_1f686);
		addPattern(ees[763], R.drawable.em_1f688);
		addPattern(ees[764], R.drawable.em_1f68a);
		
		addPattern(ees[765], R.drawable.em_1f68b);
		addPattern(ees[766], R.drawable.em_1f68d);
		addPattern(ees[767], R.drawable.em_1f68e);
		addPattern(ees[768], R.drawable.em_1f690);
		addPattern(ees[769], R.drawable.em_1f694);
		addPattern(ees[770], R.drawable.em_1f696);
		addPattern(ees[771], R.drawable.em_1f698);
		addPattern(ees[772], R.drawable.em_1f69b);
		addPattern(ees[773], R.drawable.em_1f69c);
		addPattern(ees[774], R.drawable.em_1f69d);
		addPattern(ees[775], R.drawable.em_1f69e);
		addPattern(ees[776], R.drawable.em_1f69f);
		addPattern(ees[777], R.drawable.em_1f6a0);
		addPattern(ees[778], R.drawable.em_1f6a1);
		addPattern(ees[779], R.drawable.em_1f6a3);
		addPattern(ees[780], R.drawable.em_1f6a6);
		addPattern(ees[781], R.drawable.em_1f6a8);
		addPattern(ees[782], R.drawable.em_1f6a9);
		addPattern(ees[783], R.drawable.em_1f6aa);
		addPattern(ees[784], R.drawable.em_1f6ab);
		addPattern(ees[785], R.drawable.em_1f6ae);
		addPattern(ees[786], R.drawable.em_1f6af);	
		addPattern(ees[787], R.drawable.em_1f6b0);
		addPattern(ees[788], R.drawable.em_1f6b1);
		addPattern(ees[789], R.drawable.em_1f6b3);
		addPattern(ees[790], R.drawable.em_1f6b4);
		addPattern(ees[791], R.drawable.em_1f6b5);
		addPattern(ees[792], R.drawable.em_1f6b7);
		addPattern(ees[793], R.drawable.em_1f6b8);
		addPattern(ees[794], R.drawable.em_1f6bf);
		addPattern(ees[795], R.drawable.em_1f6c1);	
		addPattern(ees[796], R.drawable.em_1f6c2);
		addPattern(ees[797], R.drawable.em_1f6c3);
		addPattern(ees[798], R.drawable.em_1f6c4);
		// Last registration, index 799, which makes list 800 long and matches MAX_NUMBER.
		addPattern(ees[799], R.drawable.em_1f6c5);

		
	}

	/**
	 * Registers one entry. A one-char string is keyed by its char value, a two-char string by the
	 * combined key, and any other length gets no map entry at all. If two entries produced the
	 * same key, the later put would replace the earlier drawable in the map, while list would keep
	 * both ids at their own positions.
	 */
	private static void addPattern(String smile, int resource) {
		if(smile.length() == 1){
			sparseArray.put((int) smile.charAt(0), resource);
		}else if(smile.length() == 2){
			// Both chars are passed first then second, in the same order addSmiles uses when it
			// reads charAt(i) and charAt(i + 1), so the stored key and the lookup key agree.
			sparseArray.put(UnicodeUtils.Convert2Unicode2UTF32(
					smile.charAt(0), smile.charAt(1)), resource);
		}
		// Runs outside the length checks, on every call. For a string that is neither one nor two
		// chars long, this append is the only effect: the drawable can be reached through queryId
		// but never through addSmiles.
		list.add(resource);
	}
	
	/**
	 * Returns the drawable id registered for ees[index] by reading list at the same position. Any
	 * index below zero, or at or past ees.length, falls back to the drawable for ees[0]. For
	 * example, queryId(5) gives the drawable paired with ees[5], while queryId(-1) and
	 * queryId(ees.length) both give the one paired with ees[0].
	 */
	public static int queryId(int index){
		// The bound is ees.length, so the read below needs list to hold an element at every ees
		// index, which holds while each ees entry has its own addPattern call.
		if(index >= 0 && index < ees.length){
			// queryId(470), for instance, returns the drawable registered for the first two-char
			// entry, since list position 470 was filled by the call for ees[470].
			return list.get(index);
		}
		
		// list.get(0) is the first drawable registered, the one for ees[0].
		return list.get(0);
	}

	/**
	 * Scans spannable left to right and attaches an ImageSpan over each one-char or two-char run
	 * whose key is in sparseArray. Returns true if at least one span was added. It changes the
	 * passed Spannable in place and never alters its text, so positions stay fixed during the
	 * scan. Example: for "a" + ees[0] + ees[470], i=0 is plain and steps on; i=1 gets a span over
	 * [1,2); i=2 is a lead surrogate whose pair is spanned over [2,4); i becomes 4 and the loop
	 * ends, returning true.
	 */
	public static boolean addSmiles(Context context, Spannable spannable) {
		// Stays false for empty text, or for text with no registered characters.
		boolean hasChanges = false;
		// Read once before the loop. setSpan adds markup without inserting or removing chars, so
		// this stays equal to spannable.length() throughout and bounds the lookahead at i + 1.
		int length = spannable.length();
		// i advances inside the body: by one for plain chars and one-char entries, and by two
		// after an in-range surrogate pair. Each char is examined once, and the second char of a
		// pair is never tested on its own.
		for(int i = 0; i < spannable.length(); ){
			// Each branch below decides both whether to add a span and how far to move i.
			char c = spannable.charAt(i);
			// single private-use character
			if(c >= 0xe001 && c <= 0xe537){
				Integer value = sparseArray.get(c);
				// && evaluates the null test first, so the unboxing in value != 0 only happens on
				// a non-null Integer; reversing the two would throw on an absent key.
				if(value != null && value != 0){
					// The span covers only index i. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
					// later at either edge out of the image span.
					spannable.setSpan(new ImageSpan(context, value), i, i + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					hasChanges = true;
				}
				// Moves past the char whether or not it matched, so an unregistered private-use
				// char is left as plain text.
				i++;
				continue;
			}
			
			// high surrogate of a supplementary-plane emoji
			if(c >= 0xd83c && c <= 0xd83d){
				// A lead char in the last position has no partner to read. The condition then
				// fails, and control falls to the single step below instead of reading
				// charAt(length).
				if((i + 1) < length){
					// Builds the key from the pair in the same order addPattern used, so a pair
					// taken from ees produces the same int that was stored for it.
					int codePoint = UnicodeUtils.Convert2Unicode2UTF32(
							c, spannable.charAt(i + 1));
					// A pair whose lead char is in range but which is not one of the 330
					// registered entries gives null here, and no span is added.
					Integer value = sparseArray.get(codePoint);
					if(value != null && value != 0){
						// The span runs from i to i + 2, covering both chars of the pair so that
						// one image stands in for the whole character.
						spannable.setSpan(new ImageSpan(context, value), i, i + 2,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						hasChanges = true;
					}
					// Skips both chars even when no drawable was found, so the second char of an
					// unregistered pair is not scanned again.
					i += 2;
					continue;
				}
			}
			
			// Ordinary chars, and a lead surrogate with nothing after it, advance by one.
			i++;
		}
		
		// Callers can use this to tell whether any image was inserted; false means no span was
		// added to spannable.
		return hasChanges;
	}

	/**
	 * Creates a Spannable from text with the shared factory, runs addSmiles over it, and returns
	 * it whether or not any image was added.
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		// Null and zero-length input both become an empty string, so the factory never receives
		// null and the result is an empty Spannable with no spans.
		if(TextUtils.isEmpty(text)){
			text = "";
		}
		
		Spannable spannable = spannableFactory.newSpannable(text);
		// The boolean from addSmiles is dropped here, so the returned Spannable alone does not
		// tell a caller whether any image was added.
		addSmiles(context, spannable);
		return spannable;
	}
	
	/**
	 * Returns a Spannable holding just ees[index] with its image span, for showing one table
	 * entry. index must lie in 0 to ees.length - 1. Unlike queryId there is no fallback, so an
	 * index outside that range throws ArrayIndexOutOfBoundsException.
	 */
	public static Spannable getSmiledText(Context context, int index){
		// ees[index] is one or two chars long, so the Spannable has that length and receives at
		// most one ImageSpan covering all of it, since every ees entry has a map key.
		Spannable spannable = spannableFactory.newSpannable(ees[index]);
		addSmiles(context, spannable);
		return spannable;		
	}
	
	/**
	 * Returns string with every occurrence of every ees entry replaced by replace. For example,
	 * "hi" + ees[0] + ees[470] with replace "?" yields "hi??". There is one pass per ees entry, in
	 * table order, whether or not the string contains any entries. If replace itself contains an
	 * entry that comes later in ees, that copy is replaced again on a later pass.
	 */
	public static String replaceSmiledText(String replace, String string){
		for(String smile: ees){
			// replaceAll reads smile as a regular expression and replace as a replacement pattern,
			// so a backslash or dollar sign in replace is treated specially rather than copied
			// literally. The result is reassigned because String is immutable and replaceAll
			// returns a new string.
			string = string.replaceAll(smile, replace);
		}
		return string;
	}
}
