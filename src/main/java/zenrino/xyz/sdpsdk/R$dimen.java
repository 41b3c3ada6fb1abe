/*
 * Holds one int constant per dimension name: 1,802 in all. Each non-negative number from 0 to 600
 * gets a pair of names, one ending "sdp" and one ending "ssp". Each number from 1 to 600 also gets
 * a single "minus…sdp" name, with no "ssp" partner. The constants are listed in plain character
 * order of their names, not in numeric order. Their values start at 0x7f070000 and rise by exactly
 * one per declaration with no gaps, so a name's offset from that first value equals the count of
 * names that sort before it.
 */
package zenrino.xyz.sdpsdk;

/**
 * Only static constants live here, and the private constructor at the end keeps the class from
 * being instantiated. Because every field is static final with a literal initializer, each is a
 * compile-time constant. Java copies the number into every class that reads it, so changing a
 * value here has no effect on code compiled against the old value until that code is rebuilt.
 * These constants can also serve as case labels in a switch.
 */
public final class R$dimen {
  /**
   * The lowest value in the table sits at offset 0, and each later constant adds one. In the
   * non-negative block each "sdp" name is directly followed by its "ssp" partner. So every "sdp"
   * there lands on an even offset and every "ssp" on the next odd one, for example _0sdp at 0 and
   * _0ssp at 1.
   */
  public static final int _0sdp = 0x7f070000;

  public static final int _0ssp = 0x7f070001;

  /**
   * _100sdp comes right after _0ssp because names are compared character by character. "_1" sorts
   * after "_0", and within the "_1" names the longer three-digit ones come first, as traced at
   * _10sdp below. The result is offset 2, which is 0x7f070002.
   */
  public static final int _100sdp = 0x7f070002;

  public static final int _100ssp = 0x7f070003;

  public static final int _101sdp = 0x7f070004;

  public static final int _101ssp = 0x7f070005;

  public static final int _102sdp = 0x7f070006;

  public static final int _102ssp = 0x7f070007;

  public static final int _103sdp = 0x7f070008;

  public static final int _103ssp = 0x7f070009;

  public static final int _104sdp = 0x7f07000a;

  public static final int _104ssp = 0x7f07000b;

  public static final int _105sdp = 0x7f07000c;

  public static final int _105ssp = 0x7f07000d;

  public static final int _106sdp = 0x7f07000e;

  public static final int _106ssp = 0x7f07000f;

  public static final int _107sdp = 0x7f070010;

  public static final int _107ssp = 0x7f070011;

  public static final int _108sdp = 0x7f070012;

  public static final int _108ssp = 0x7f070013;

  public static final int _109sdp = 0x7f070014;

  public static final int _109ssp = 0x7f070015;

  /**
   * _10sdp is placed after _109ssp because "_109ssp" and "_10sdp" first differ at the fourth
   * character. There '9' sorts before 's', so every three-digit name starting "_10" comes first.
   * The offset is 2 names for 0 plus 20 names for 100 to 109, which gives 22 or 0x16, and that
   * matches 0x7f070016.
   */
  public static final int _10sdp = 0x7f070016;

  public static final int _10ssp = 0x7f070017;

  /**
   * Three-digit names beginning "_11" resume here, after the two-digit _10 pair. The same pattern
   * repeats for every leading pair of digits: ten three-digit pairs, then the matching two-digit
   * pair. So _110sdp sits at offset 22 + 2 = 24, which is 0x18.
   */
  public static final int _110sdp = 0x7f070018;

  public static final int _110ssp = 0x7f070019;

  public static final int _111sdp = 0x7f07001a;

  public static final int _111ssp = 0x7f07001b;

  public static final int _112sdp = 0x7f07001c;

  public static final int _112ssp = 0x7f07001d;

  public static final int _113sdp = 0x7f07001e;

  public static final int _113ssp = 0x7f07001f;

  public static final int _114sdp = 0x7f070020;

  public static final int _114ssp = 0x7f070021;

  public static final int _115sdp = 0x7f070022;

  public static final int _115ssp = 0x7f070023;

  public static final int _116sdp = 0x7f070024;

  public static final int _116ssp = 0x7f070025;

  public static final int _117sdp = 0x7f070026;

  public static final int _117ssp = 0x7f070027;

  public static final int _118sdp = 0x7f070028;

  public static final int _118ssp = 0x7f070029;

  public static final int _119sdp = 0x7f07002a;

  public static final int _119ssp = 0x7f07002b;

  /**
   * _11sdp is at offset 0x2c, or 44. That is the 22 entries before _10sdp, plus the _10 pair, plus
   * the twenty entries for _110 to _119. This shows that each full step of ten in the two-digit
   * value moves the offset by 22.
   */
  public static final int _11sdp = 0x7f07002c;

  public static final int _11ssp = 0x7f07002d;

  public static final int _120sdp = 0x7f07002e;

  public static final int _120ssp = 0x7f07002f;

  public static final int _121sdp = 0x7f070030;

  public static final int _121ssp = 0x7f070031;

  public static final int _122sdp = 0x7f070032;

  public static final int _122ssp = 0x7f070033;

  public static final int _123sdp = 0x7f070034;

  public static final int _123ssp = 0x7f070035;

  public static final int _124sdp = 0x7f070036;

  public static final int _124ssp = 0x7f070037;

  public static final int _125sdp = 0x7f070038;

  public static final int _125ssp = 0x7f070039;

  public static final int _126sdp = 0x7f07003a;

  public static final int _126ssp = 0x7f07003b;

  public static final int _127sdp = 0x7f07003c;

  public static final int _127ssp = 0x7f07003d;

  public static final int _128sdp = 0x7f07003e;

  public static final int _128ssp = 0x7f07003f;

  public static final int _129sdp = 0x7f070040;

  public static final int _129ssp = 0x7f070041;

  /**
   * _12sdp follows the same rule: 44 + 2 + 20 = 66, or 0x42. Anyone adding a new dimension name
   * would have to insert it at its sorted position, and every constant after it would shift by one
   * or two.
   */
  public static final int _12sdp = 0x7f070042;

  public static final int _12ssp = 0x7f070043;

  public static final int _130sdp = 0x7f070044;

  public static final int _130ssp = 0x7f070045;

  public static final int _131sdp = 0x7f070046;

  public static final int _131ssp = 0x7f070047;

  public static final int _132sdp = 0x7f070048;

  public static final int _132ssp = 0x7f070049;

  public static final int _133sdp = 0x7f07004a;

  public static final int _133ssp = 0x7f07004b;

  public static final int _134sdp = 0x7f07004c;

  public static final int _134ssp = 0x7f07004d;

  public static final int _135sdp = 0x7f07004e;

  public static final int _135ssp = 0x7f07004f;

  public static final int _136sdp = 0x7f070050;

  public static final int _136ssp = 0x7f070051;

  public static final int _137sdp = 0x7f070052;

  public static final int _137ssp = 0x7f070053;

  public static final int _138sdp = 0x7f070054;

  public static final int _138ssp = 0x7f070055;

  public static final int _139sdp = 0x7f070056;

  public static final int _139ssp = 0x7f070057;

  public static final int _13sdp = 0x7f070058;

  public static final int _13ssp = 0x7f070059;

  public static final int _140sdp = 0x7f07005a;

  public static final int _140ssp = 0x7f07005b;

  public static final int _141sdp = 0x7f07005c;

  public static final int _141ssp = 0x7f07005d;

  public static final int _142sdp = 0x7f07005e;

  public static final int _142ssp = 0x7f07005f;

  public static final int _143sdp = 0x7f070060;

  public static final int _143ssp = 0x7f070061;

  public static final int _144sdp = 0x7f070062;

  public static final int _144ssp = 0x7f070063;

  public static final int _145sdp = 0x7f070064;

  public static final int _145ssp = 0x7f070065;

  public static final int _146sdp = 0x7f070066;

  public static final int _146ssp = 0x7f070067;

  public static final int _147sdp = 0x7f070068;

  public static final int _147ssp = 0x7f070069;

  public static final int _148sdp = 0x7f07006a;

  public static final int _148ssp = 0x7f07006b;

  public static final int _149sdp = 0x7f07006c;

  public static final int _149ssp = 0x7f07006d;

  public static final int _14sdp = 0x7f07006e;

  public static final int _14ssp = 0x7f07006f;

  public static final int _150sdp = 0x7f070070;

  public static final int _150ssp = 0x7f070071;

  public static final int _151sdp = 0x7f070072;

  public static final int _151ssp = 0x7f070073;

  public static final int _152sdp = 0x7f070074;

  public static final int _152ssp = 0x7f070075;

  public static final int _153sdp = 0x7f070076;

  public static final int _153ssp = 0x7f070077;

  public static final int _154sdp = 0x7f070078;

  public static final int _154ssp = 0x7f070079;

  public static final int _155sdp = 0x7f07007a;

  public static final int _155ssp = 0x7f07007b;

  public static final int _156sdp = 0x7f07007c;

  public static final int _156ssp = 0x7f07007d;

  public static final int _157sdp = 0x7f07007e;

  public static final int _157ssp = 0x7f07007f;

  public static final int _158sdp = 0x7f070080;

  public static final int _158ssp = 0x7f070081;

  public static final int _159sdp = 0x7f070082;

  public static final int _159ssp = 0x7f070083;

  public static final int _15sdp = 0x7f070084;

  public static final int _15ssp = 0x7f070085;

  public static final int _160sdp = 0x7f070086;

  public static final int _160ssp = 0x7f070087;

  public static final int _161sdp = 0x7f070088;

  public static final int _161ssp = 0x7f070089;

  public static final int _162sdp = 0x7f07008a;

  public static final int _162ssp = 0x7f07008b;

  public static final int _163sdp = 0x7f07008c;

  public static final int _163ssp = 0x7f07008d;

  public static final int _164sdp = 0x7f07008e;

  public static final int _164ssp = 0x7f07008f;

  public static final int _165sdp = 0x7f070090;

  public static final int _165ssp = 0x7f070091;

  public static final int _166sdp = 0x7f070092;

  public static final int _166ssp = 0x7f070093;

  public static final int _167sdp = 0x7f070094;

  public static final int _167ssp = 0x7f070095;

  public static final int _168sdp = 0x7f070096;

  public static final int _168ssp = 0x7f070097;

  public static final int _169sdp = 0x7f070098;

  public static final int _169ssp = 0x7f070099;

  public static final int _16sdp = 0x7f07009a;

  public static final int _16ssp = 0x7f07009b;

  public static final int _170sdp = 0x7f07009c;

  public static final int _170ssp = 0x7f07009d;

  public static final int _171sdp = 0x7f07009e;

  public static final int _171ssp = 0x7f07009f;

  public static final int _172sdp = 0x7f0700a0;

  public static final int _172ssp = 0x7f0700a1;

  public static final int _173sdp = 0x7f0700a2;

  public static final int _173ssp = 0x7f0700a3;

  public static final int _174sdp = 0x7f0700a4;

  public static final int _174ssp = 0x7f0700a5;

  public static final int _175sdp = 0x7f0700a6;

  public static final int _175ssp = 0x7f0700a7;

  public static final int _176sdp = 0x7f0700a8;

  public static final int _176ssp = 0x7f0700a9;

  public static final int _177sdp = 0x7f0700aa;

  public static final int _177ssp = 0x7f0700ab;

  public static final int _178sdp = 0x7f0700ac;

  public static final int _178ssp = 0x7f0700ad;

  public static final int _179sdp = 0x7f0700ae;

  public static final int _179ssp = 0x7f0700af;

  public static final int _17sdp = 0x7f0700b0;

  public static final int _17ssp = 0x7f0700b1;

  public static final int _180sdp = 0x7f0700b2;

  public static final int _180ssp = 0x7f0700b3;

  public static final int _181sdp = 0x7f0700b4;

  public static final int _181ssp = 0x7f0700b5;

  public static final int _182sdp = 0x7f0700b6;

  public static final int _182ssp = 0x7f0700b7;

  public static final int _183sdp = 0x7f0700b8;

  public static final int _183ssp = 0x7f0700b9;

  public static final int _184sdp = 0x7f0700ba;

  public static final int _184ssp = 0x7f0700bb;

  public static final int _185sdp = 0x7f0700bc;

  public static final int _185ssp = 0x7f0700bd;

  public static final int _186sdp = 0x7f0700be;

  public static final int _186ssp = 0x7f0700bf;

  public static final int _187sdp = 0x7f0700c0;

  public static final int _187ssp = 0x7f0700c1;

  public static final int _188sdp = 0x7f0700c2;

  public static final int _188ssp = 0x7f0700c3;

  public static final int _189sdp = 0x7f0700c4;

  public static final int _189ssp = 0x7f0700c5;

  public static final int _18sdp = 0x7f0700c6;

  public static final int _18ssp = 0x7f0700c7;

  public static final int _190sdp = 0x7f0700c8;

  public static final int _190ssp = 0x7f0700c9;

  public static final int _191sdp = 0x7f0700ca;

  public static final int _191ssp = 0x7f0700cb;

  public static final int _192sdp = 0x7f0700cc;

  public static final int _192ssp = 0x7f0700cd;

  public static final int _193sdp = 0x7f0700ce;

  public static final int _193ssp = 0x7f0700cf;

  public static final int _194sdp = 0x7f0700d0;

  public static final int _194ssp = 0x7f0700d1;

  public static final int _195sdp = 0x7f0700d2;

  public static final int _195ssp = 0x7f0700d3;

  public static final int _196sdp = 0x7f0700d4;

  public static final int _196ssp = 0x7f0700d5;

  public static final int _197sdp = 0x7f0700d6;

  public static final int _197ssp = 0x7f0700d7;

  public static final int _198sdp = 0x7f0700d8;

  public static final int _198ssp = 0x7f0700d9;

  public static final int _199sdp = 0x7f0700da;

  public static final int _199ssp = 0x7f0700db;

  public static final int _19sdp = 0x7f0700dc;

  public static final int _19ssp = 0x7f0700dd;

  /**
   * _1sdp lands after all names that start "_1" and carry more digits, because 's' sorts after
   * every digit. It comes after _100 to _199 (200 entries) and _10 to _19 (20 entries), plus the
   * two entries for 0. That gives 222, or 0xde, which matches 0x7f0700de.
   */
  public static final int _1sdp = 0x7f0700de;

  public static final int _1ssp = 0x7f0700df;

  /**
   * The three-digit names with leading digit 2 begin here, right after the _1ssp partner at offset
   * 223. So _200sdp is at offset 224, or 0xe0.
   */
  public static final int _200sdp = 0x7f0700e0;

  public static final int _200ssp = 0x7f0700e1;

  public static final int _201sdp = 0x7f0700e2;

  public static final int _201ssp = 0x7f0700e3;

  public static final int _202sdp = 0x7f0700e4;

  public static final int _202ssp = 0x7f0700e5;

  public static final int _203sdp = 0x7f0700e6;

  public static final int _203ssp = 0x7f0700e7;

  public static final int _204sdp = 0x7f0700e8;

  public static final int _204ssp = 0x7f0700e9;

  public static final int _205sdp = 0x7f0700ea;

  public static final int _205ssp = 0x7f0700eb;

  public static final int _206sdp = 0x7f0700ec;

  public static final int _206ssp = 0x7f0700ed;

  public static final int _207sdp = 0x7f0700ee;

  public static final int _207ssp = 0x7f0700ef;

  public static final int _208sdp = 0x7f0700f0;

  public static final int _208ssp = 0x7f0700f1;

  public static final int _209sdp = 0x7f0700f2;

  public static final int _209ssp = 0x7f0700f3;

  /**
   * _20sdp is placed after _209ssp for the same character-order reason as _10sdp. Its offset is
   * 224 + 20 = 244, or 0xf4.
   */
  public static final int _20sdp = 0x7f0700f4;

  public static final int _20ssp = 0x7f0700f5;

  public static final int _210sdp = 0x7f0700f6;

  public static final int _210ssp = 0x7f0700f7;

  public static final int _211sdp = 0x7f0700f8;

  public static final int _211ssp = 0x7f0700f9;

  public static final int _212sdp = 0x7f0700fa;

  public static final int _212ssp = 0x7f0700fb;

  public static final int _213sdp = 0x7f0700fc;

  public static final int _213ssp = 0x7f0700fd;

  public static final int _214sdp = 0x7f0700fe;

  public static final int _214ssp = 0x7f0700ff;

  /**
   * Values cross a 0x100 boundary here: _214ssp is 0x7f0700ff and _215sdp is 0x7f070100. The low
   * part just keeps counting, with no gap or skip at the boundary.
   */
  public static final int _215sdp = 0x7f070100;

  public static final int _215ssp = 0x7f070101;

  public static final int _216sdp = 0x7f070102;

  public static final int _216ssp = 0x7f070103;

  public static final int _217sdp = 0x7f070104;

  public static final int _217ssp = 0x7f070105;

  public static final int _218sdp = 0x7f070106;

  public static final int _218ssp = 0x7f070107;

  public static final int _219sdp = 0x7f070108;

  public static final int _219ssp = 0x7f070109;

  public static final int _21sdp = 0x7f07010a;

  public static final int _21ssp = 0x7f07010b;

  public static final int _220sdp = 0x7f07010c;

  public static final int _220ssp = 0x7f07010d;

  public static final int _221sdp = 0x7f07010e;

  public static final int _221ssp = 0x7f07010f;

  public static final int _222sdp = 0x7f070110;

  public static final int _222ssp = 0x7f070111;

  public static final int _223sdp = 0x7f070112;

  public static final int _223ssp = 0x7f070113;

  public static final int _224sdp = 0x7f070114;

  public static final int _224ssp = 0x7f070115;

  public static final int _225sdp = 0x7f070116;

  public static final int _225ssp = 0x7f070117;

  public static final int _226sdp = 0x7f070118;

  public static final int _226ssp = 0x7f070119;

  public static final int _227sdp = 0x7f07011a;

  public static final int _227ssp = 0x7f07011b;

  public static final int _228sdp = 0x7f07011c;

  public static final int _228ssp = 0x7f07011d;

  public static final int _229sdp = 0x7f07011e;

  public static final int _229ssp = 0x7f07011f;

  public static final int _22sdp = 0x7f070120;

  public static final int _22ssp = 0x7f070121;

  public static final int _230sdp = 0x7f070122;

  public static final int _230ssp = 0x7f070123;

  public static final int _231sdp = 0x7f070124;

  public static final int _231ssp = 0x7f070125;

  public static final int _232sdp = 0x7f070126;

  public static final int _232ssp = 0x7f070127;

  public static final int _233sdp = 0x7f070128;

  public static final int _233ssp = 0x7f070129;

  public static final int _234sdp = 0x7f07012a;

  public static final int _234ssp = 0x7f07012b;

  public static final int _235sdp = 0x7f07012c;

  public static final int _235ssp = 0x7f07012d;

  public static final int _236sdp = 0x7f07012e;

  public static final int _236ssp = 0x7f07012f;

  public static final int _237sdp = 0x7f070130;

  public static final int _237ssp = 0x7f070131;

  public static final int _238sdp = 0x7f070132;

  public static final int _238ssp = 0x7f070133;

  public static final int _239sdp = 0x7f070134;

  public static final int _239ssp = 0x7f070135;

  public static final int _23sdp = 0x7f070136;

  public static final int _23ssp = 0x7f070137;

  public static final int _240sdp = 0x7f070138;

  public static final int _240ssp = 0x7f070139;

  public static final int _241sdp = 0x7f07013a;

  public static final int _241ssp = 0x7f07013b;

  public static final int _242sdp = 0x7f07013c;

  public static final int _242ssp = 0x7f07013d;

  public static final int _243sdp = 0x7f07013e;

  public static final int _243ssp = 0x7f07013f;

  public static final int _244sdp = 0x7f070140;

  public static final int _244ssp = 0x7f070141;

  public static final int _245sdp = 0x7f070142;

  public static final int _245ssp = 0x7f070143;

  public static final int _246sdp = 0x7f070144;

  public static final int _246ssp = 0x7f070145;

  public static final int _247sdp = 0x7f070146;

  public static final int _247ssp = 0x7f070147;

  public static final int _248sdp = 0x7f070148;

  public static final int _248ssp = 0x7f070149;

  public static final int _249sdp = 0x7f07014a;

  public static final int _249ssp = 0x7f07014b;

  public static final int _24sdp = 0x7f07014c;

  public static final int _24ssp = 0x7f07014d;

  public static final int _250sdp = 0x7f07014e;

  public static final int _250ssp = 0x7f07014f;

  public static final int _251sdp = 0x7f070150;

  public static final int _251ssp = 0x7f070151;

  public static final int _252sdp = 0x7f070152;

  public static final int _252ssp = 0x7f070153;

  public static final int _253sdp = 0x7f070154;

  public static final int _253ssp = 0x7f070155;

  public static final int _254sdp = 0x7f070156;

  public static final int _254ssp = 0x7f070157;

  public static final int _255sdp = 0x7f070158;

  public static final int _255ssp = 0x7f070159;

  public static final int _256sdp = 0x7f07015a;

  public static final int _256ssp = 0x7f07015b;

  public static final int _257sdp = 0x7f07015c;

  public static final int _257ssp = 0x7f07015d;

  public static final int _258sdp = 0x7f07015e;

  public static final int _258ssp = 0x7f07015f;

  public static final int _259sdp = 0x7f070160;

  public static final int _259ssp = 0x7f070161;

  public static final int _25sdp = 0x7f070162;

  public static final int _25ssp = 0x7f070163;

  public static final int _260sdp = 0x7f070164;

  public static final int _260ssp = 0x7f070165;

  public static final int _261sdp = 0x7f070166;

  public static final int _261ssp = 0x7f070167;

  public static final int _262sdp = 0x7f070168;

  public static final int _262ssp = 0x7f070169;

  public static final int _263sdp = 0x7f07016a;

  public static final int _263ssp = 0x7f07016b;

  public static final int _264sdp = 0x7f07016c;

  public static final int _264ssp = 0x7f07016d;

  public static final int _265sdp = 0x7f07016e;

  public static final int _265ssp = 0x7f07016f;

  public static final int _266sdp = 0x7f070170;

  public static final int _266ssp = 0x7f070171;

  public static final int _267sdp = 0x7f070172;

  public static final int _267ssp = 0x7f070173;

  public static final int _268sdp = 0x7f070174;

  public static final int _268ssp = 0x7f070175;

  public static final int _269sdp = 0x7f070176;

  public static final int _269ssp = 0x7f070177;

  public static final int _26sdp = 0x7f070178;

  public static final int _26ssp = 0x7f070179;

  public static final int _270sdp = 0x7f07017a;

  public static final int _270ssp = 0x7f07017b;

  public static final int _271sdp = 0x7f07017c;

  public static final int _271ssp = 0x7f07017d;

  public static final int _272sdp = 0x7f07017e;

  public static final int _272ssp = 0x7f07017f;

  public static final int _273sdp = 0x7f070180;

  public static final int _273ssp = 0x7f070181;

  public static final int _274sdp = 0x7f070182;

  public static final int _274ssp = 0x7f070183;

  public static final int _275sdp = 0x7f070184;

  public static final int _275ssp = 0x7f070185;

  public static final int _276sdp = 0x7f070186;

  public static final int _276ssp = 0x7f070187;

  public static final int _277sdp = 0x7f070188;

  public static final int _277ssp = 0x7f070189;

  public static final int _278sdp = 0x7f07018a;

  public static final int _278ssp = 0x7f07018b;

  public static final int _279sdp = 0x7f07018c;

  public static final int _279ssp = 0x7f07018d;

  public static final int _27sdp = 0x7f07018e;

  public static final int _27ssp = 0x7f07018f;

  public static final int _280sdp = 0x7f070190;

  public static final int _280ssp = 0x7f070191;

  public static final int _281sdp = 0x7f070192;

  public static final int _281ssp = 0x7f070193;

  public static final int _282sdp = 0x7f070194;

  public static final int _282ssp = 0x7f070195;

  public static final int _283sdp = 0x7f070196;

  public static final int _283ssp = 0x7f070197;

  public static final int _284sdp = 0x7f070198;

  public static final int _284ssp = 0x7f070199;

  public static final int _285sdp = 0x7f07019a;

  public static final int _285ssp = 0x7f07019b;

  public static final int _286sdp = 0x7f07019c;

  public static final int _286ssp = 0x7f07019d;

  public static final int _287sdp = 0x7f07019e;

  public static final int _287ssp = 0x7f07019f;

  public static final int _288sdp = 0x7f0701a0;

  public static final int _288ssp = 0x7f0701a1;

  public static final int _289sdp = 0x7f0701a2;

  public static final int _289ssp = 0x7f0701a3;

  public static final int _28sdp = 0x7f0701a4;

  public static final int _28ssp = 0x7f0701a5;

  public static final int _290sdp = 0x7f0701a6;

  public static final int _290ssp = 0x7f0701a7;

  public static final int _291sdp = 0x7f0701a8;

  public static final int _291ssp = 0x7f0701a9;

  public static final int _292sdp = 0x7f0701aa;

  public static final int _292ssp = 0x7f0701ab;

  public static final int _293sdp = 0x7f0701ac;

  public static final int _293ssp = 0x7f0701ad;

  public static final int _294sdp = 0x7f0701ae;

  public static final int _294ssp = 0x7f0701af;

  public static final int _295sdp = 0x7f0701b0;

  public static final int _295ssp = 0x7f0701b1;

  public static final int _296sdp = 0x7f0701b2;

  public static final int _296ssp = 0x7f0701b3;

  public static final int _297sdp = 0x7f0701b4;

  public static final int _297ssp = 0x7f0701b5;

  public static final int _298sdp = 0x7f0701b6;

  public static final int _298ssp = 0x7f0701b7;

  public static final int _299sdp = 0x7f0701b8;

  public static final int _299ssp = 0x7f0701b9;

  public static final int _29sdp = 0x7f0701ba;

  public static final int _29ssp = 0x7f0701bb;

  /**
   * _2sdp is at offset 444, or 0x1bc. It is reached from _1sdp at 222 by adding the _1 pair (2),
   * _200 to _299 (200) and _20 to _29 (20). Each leading digit from 1 to 5 adds exactly 222
   * entries, so _3sdp, _4sdp and _5sdp fall at 666, 888 and 1110.
   */
  public static final int _2sdp = 0x7f0701bc;

  public static final int _2ssp = 0x7f0701bd;

  /**
   * _300sdp starts the third hundred-block, at offset 446, or 0x1be.
   */
  public static final int _300sdp = 0x7f0701be;

  public static final int _300ssp = 0x7f0701bf;

  public static final int _301sdp = 0x7f0701c0;

  public static final int _301ssp = 0x7f0701c1;

  public static final int _302sdp = 0x7f0701c2;

  public static final int _302ssp = 0x7f0701c3;

  public static final int _303sdp = 0x7f0701c4;

  public static final int _303ssp = 0x7f0701c5;

  public static final int _304sdp = 0x7f0701c6;

  public static final int _304ssp = 0x7f0701c7;

  public static final int _305sdp = 0x7f0701c8;

  public static final int _305ssp = 0x7f0701c9;

  public static final int _306sdp = 0x7f0701ca;

  public static final int _306ssp = 0x7f0701cb;

  public static final int _307sdp = 0x7f0701cc;

  public static final int _307ssp = 0x7f0701cd;

  public static final int _308sdp = 0x7f0701ce;

  public static final int _308ssp = 0x7f0701cf;

  public static final int _309sdp = 0x7f0701d0;

  public static final int _309ssp = 0x7f0701d1;

  /**
   * _30sdp follows _309ssp at offset 446 + 20 = 466, or 0x1d2.
   */
  public static final int _30sdp = 0x7f0701d2;

  public static final int _30ssp = 0x7f0701d3;

  public static final int _310sdp = 0x7f0701d4;

  public static final int _310ssp = 0x7f0701d5;

  public static final int _311sdp = 0x7f0701d6;

  public static final int _311ssp = 0x7f0701d7;

  public static final int _312sdp = 0x7f0701d8;

  public static final int _312ssp = 0x7f0701d9;

  public static final int _313sdp = 0x7f0701da;

  public static final int _313ssp = 0x7f0701db;

  public static final int _314sdp = 0x7f0701dc;

  public static final int _314ssp = 0x7f0701dd;

  public static final int _315sdp = 0x7f0701de;

  public static final int _315ssp = 0x7f0701df;

  public static final int _316sdp = 0x7f0701e0;

  public static final int _316ssp = 0x7f0701e1;

  public static final int _317sdp = 0x7f0701e2;

  public static final int _317ssp = 0x7f0701e3;

  public static final int _318sdp = 0x7f0701e4;

  public static final int _318ssp = 0x7f0701e5;

  public static final int _319sdp = 0x7f0701e6;

  public static final int _319ssp = 0x7f0701e7;

  public static final int _31sdp = 0x7f0701e8;

  public static final int _31ssp = 0x7f0701e9;

  public static final int _320sdp = 0x7f0701ea;

  public static final int _320ssp = 0x7f0701eb;

  public static final int _321sdp = 0x7f0701ec;

  public static final int _321ssp = 0x7f0701ed;

  public static final int _322sdp = 0x7f0701ee;

  public static final int _322ssp = 0x7f0701ef;

  public static final int _323sdp = 0x7f0701f0;

  public static final int _323ssp = 0x7f0701f1;

  public static final int _324sdp = 0x7f0701f2;

  public static final int _324ssp = 0x7f0701f3;

  public static final int _325sdp = 0x7f0701f4;

  public static final int _325ssp = 0x7f0701f5;

  public static final int _326sdp = 0x7f0701f6;

  public static final int _326ssp = 0x7f0701f7;

  public static final int _327sdp = 0x7f0701f8;

  public static final int _327ssp = 0x7f0701f9;

  public static final int _328sdp = 0x7f0701fa;

  public static final int _328ssp = 0x7f0701fb;

  public static final int _329sdp = 0x7f0701fc;

  public static final int _329ssp = 0x7f0701fd;

  public static final int _32sdp = 0x7f0701fe;

  public static final int _32ssp = 0x7f0701ff;

  public static final int _330sdp = 0x7f070200;

  public static final int _330ssp = 0x7f070201;

  public static final int _331sdp = 0x7f070202;

  public static final int _331ssp = 0x7f070203;

  public static final int _332sdp = 0x7f070204;

  public static final int _332ssp = 0x7f070205;

  public static final int _333sdp = 0x7f070206;

  public static final int _333ssp = 0x7f070207;

  public static final int _334sdp = 0x7f070208;

  public static final int _334ssp = 0x7f070209;

  public static final int _335sdp = 0x7f07020a;

  public static final int _335ssp = 0x7f07020b;

  public static final int _336sdp = 0x7f07020c;

  public static final int _336ssp = 0x7f07020d;

  public static final int _337sdp = 0x7f07020e;

  public static final int _337ssp = 0x7f07020f;

  public static final int _338sdp = 0x7f070210;

  public static final int _338ssp = 0x7f070211;

  public static final int _339sdp = 0x7f070212;

  public static final int _339ssp = 0x7f070213;

  public static final int _33sdp = 0x7f070214;

  public static final int _33ssp = 0x7f070215;

  public static final int _340sdp = 0x7f070216;

  public static final int _340ssp = 0x7f070217;

  public static final int _341sdp = 0x7f070218;

  public static final int _341ssp = 0x7f070219;

  public static final int _342sdp = 0x7f07021a;

  public static final int _342ssp = 0x7f07021b;

  public static final int _343sdp = 0x7f07021c;

  public static final int _343ssp = 0x7f07021d;

  public static final int _344sdp = 0x7f07021e;

  public static final int _344ssp = 0x7f07021f;

  public static final int _345sdp = 0x7f070220;

  public static final int _345ssp = 0x7f070221;

  public static final int _346sdp = 0x7f070222;

  public static final int _346ssp = 0x7f070223;

  public static final int _347sdp = 0x7f070224;

  public static final int _347ssp = 0x7f070225;

  public static final int _348sdp = 0x7f070226;

  public static final int _348ssp = 0x7f070227;

  public static final int _349sdp = 0x7f070228;

  public static final int _349ssp = 0x7f070229;

  public static final int _34sdp = 0x7f07022a;

  public static final int _34ssp = 0x7f07022b;

  public static final int _350sdp = 0x7f07022c;

  public static final int _350ssp = 0x7f07022d;

  public static final int _351sdp = 0x7f07022e;

  public static final int _351ssp = 0x7f07022f;

  public static final int _352sdp = 0x7f070230;

  public static final int _352ssp = 0x7f070231;

  public static final int _353sdp = 0x7f070232;

  public static final int _353ssp = 0x7f070233;

  public static final int _354sdp = 0x7f070234;

  public static final int _354ssp = 0x7f070235;

  public static final int _355sdp = 0x7f070236;

  public static final int _355ssp = 0x7f070237;

  public static final int _356sdp = 0x7f070238;

  public static final int _356ssp = 0x7f070239;

  public static final int _357sdp = 0x7f07023a;

  public static final int _357ssp = 0x7f07023b;

  public static final int _358sdp = 0x7f07023c;

  public static final int _358ssp = 0x7f07023d;

  public static final int _359sdp = 0x7f07023e;

  public static final int _359ssp = 0x7f07023f;

  public static final int _35sdp = 0x7f070240;

  public static final int _35ssp = 0x7f070241;

  public static final int _360sdp = 0x7f070242;

  public static final int _360ssp = 0x7f070243;

  public static final int _361sdp = 0x7f070244;

  public static final int _361ssp = 0x7f070245;

  public static final int _362sdp = 0x7f070246;

  public static final int _362ssp = 0x7f070247;

  public static final int _363sdp = 0x7f070248;

  public static final int _363ssp = 0x7f070249;

  public static final int _364sdp = 0x7f07024a;

  public static final int _364ssp = 0x7f07024b;

  public static final int _365sdp = 0x7f07024c;

  public static final int _365ssp = 0x7f07024d;

  public static final int _366sdp = 0x7f07024e;

  public static final int _366ssp = 0x7f07024f;

  public static final int _367sdp = 0x7f070250;

  public static final int _367ssp = 0x7f070251;

  public static final int _368sdp = 0x7f070252;

  public static final int _368ssp = 0x7f070253;

  public static final int _369sdp = 0x7f070254;

  public static final int _369ssp = 0x7f070255;

  public static final int _36sdp = 0x7f070256;

  public static final int _36ssp = 0x7f070257;

  public static final int _370sdp = 0x7f070258;

  public static final int _370ssp = 0x7f070259;

  public static final int _371sdp = 0x7f07025a;

  public static final int _371ssp = 0x7f07025b;

  public static final int _372sdp = 0x7f07025c;

  public static final int _372ssp = 0x7f07025d;

  public static final int _373sdp = 0x7f07025e;

  public static final int _373ssp = 0x7f07025f;

  public static final int _374sdp = 0x7f070260;

  public static final int _374ssp = 0x7f070261;

  public static final int _375sdp = 0x7f070262;

  public static final int _375ssp = 0x7f070263;

  public static final int _376sdp = 0x7f070264;

  public static final int _376ssp = 0x7f070265;

  public static final int _377sdp = 0x7f070266;

  public static final int _377ssp = 0x7f070267;

  public static final int _378sdp = 0x7f070268;

  public static final int _378ssp = 0x7f070269;

  public static final int _379sdp = 0x7f07026a;

  public static final int _379ssp = 0x7f07026b;

  public static final int _37sdp = 0x7f07026c;

  public static final int _37ssp = 0x7f07026d;

  public static final int _380sdp = 0x7f07026e;

  public static final int _380ssp = 0x7f07026f;

  public static final int _381sdp = 0x7f070270;

  public static final int _381ssp = 0x7f070271;

  public static final int _382sdp = 0x7f070272;

  public static final int _382ssp = 0x7f070273;

  public static final int _383sdp = 0x7f070274;

  public static final int _383ssp = 0x7f070275;

  public static final int _384sdp = 0x7f070276;

  public static final int _384ssp = 0x7f070277;

  public static final int _385sdp = 0x7f070278;

  public static final int _385ssp = 0x7f070279;

  public static final int _386sdp = 0x7f07027a;

  public static final int _386ssp = 0x7f07027b;

  public static final int _387sdp = 0x7f07027c;

  public static final int _387ssp = 0x7f07027d;

  public static final int _388sdp = 0x7f07027e;

  public static final int _388ssp = 0x7f07027f;

  public static final int _389sdp = 0x7f070280;

  public static final int _389ssp = 0x7f070281;

  public static final int _38sdp = 0x7f070282;

  public static final int _38ssp = 0x7f070283;

  public static final int _390sdp = 0x7f070284;

  public static final int _390ssp = 0x7f070285;

  public static final int _391sdp = 0x7f070286;

  public static final int _391ssp = 0x7f070287;

  public static final int _392sdp = 0x7f070288;

  public static final int _392ssp = 0x7f070289;

  public static final int _393sdp = 0x7f07028a;

  public static final int _393ssp = 0x7f07028b;

  public static final int _394sdp = 0x7f07028c;

  public static final int _394ssp = 0x7f07028d;

  public static final int _395sdp = 0x7f07028e;

  public static final int _395ssp = 0x7f07028f;

  public static final int _396sdp = 0x7f070290;

  public static final int _396ssp = 0x7f070291;

  public static final int _397sdp = 0x7f070292;

  public static final int _397ssp = 0x7f070293;

  public static final int _398sdp = 0x7f070294;

  public static final int _398ssp = 0x7f070295;

  public static final int _399sdp = 0x7f070296;

  public static final int _399ssp = 0x7f070297;

  public static final int _39sdp = 0x7f070298;

  public static final int _39ssp = 0x7f070299;

  /**
   * _3sdp is at offset 666, or 0x29a, which is 444 + 222 as predicted at _2sdp.
   */
  public static final int _3sdp = 0x7f07029a;

  public static final int _3ssp = 0x7f07029b;

  /**
   * _400sdp begins the fourth hundred-block at offset 668, or 0x29c.
   */
  public static final int _400sdp = 0x7f07029c;

  public static final int _400ssp = 0x7f07029d;

  public static final int _401sdp = 0x7f07029e;

  public static final int _401ssp = 0x7f07029f;

  public static final int _402sdp = 0x7f0702a0;

  public static final int _402ssp = 0x7f0702a1;

  public static final int _403sdp = 0x7f0702a2;

  public static final int _403ssp = 0x7f0702a3;

  public static final int _404sdp = 0x7f0702a4;

  public static final int _404ssp = 0x7f0702a5;

  public static final int _405sdp = 0x7f0702a6;

  public static final int _405ssp = 0x7f0702a7;

  public static final int _406sdp = 0x7f0702a8;

  public static final int _406ssp = 0x7f0702a9;

  public static final int _407sdp = 0x7f0702aa;

  public static final int _407ssp = 0x7f0702ab;

  public static final int _408sdp = 0x7f0702ac;

  public static final int _408ssp = 0x7f0702ad;

  public static final int _409sdp = 0x7f0702ae;

  public static final int _409ssp = 0x7f0702af;

  /**
   * _40sdp is at offset 668 + 20 = 688, or 0x2b0.
   */
  public static final int _40sdp = 0x7f0702b0;

  public static final int _40ssp = 0x7f0702b1;

  public static final int _410sdp = 0x7f0702b2;

  public static final int _410ssp = 0x7f0702b3;

  public static final int _411sdp = 0x7f0702b4;

  public static final int _411ssp = 0x7f0702b5;

  public static final int _412sdp = 0x7f0702b6;

  public static final int _412ssp = 0x7f0702b7;

  public static final int _413sdp = 0x7f0702b8;

  public static final int _413ssp = 0x7f0702b9;

  public static final int _414sdp = 0x7f0702ba;

  public static final int _414ssp = 0x7f0702bb;

  public static final int _415sdp = 0x7f0702bc;

  public static final int _415ssp = 0x7f0702bd;

  public static final int _416sdp = 0x7f0702be;

  public static final int _416ssp = 0x7f0702bf;

  public static final int _417sdp = 0x7f0702c0;

  public static final int _417ssp = 0x7f0702c1;

  public static final int _418sdp = 0x7f0702c2;

  public static final int _418ssp = 0x7f0702c3;

  public static final int _419sdp = 0x7f0702c4;

  public static final int _419ssp = 0x7f0702c5;

  public static final int _41sdp = 0x7f0702c6;

  public static final int _41ssp = 0x7f0702c7;

  public static final int _420sdp = 0x7f0702c8;

  public static final int _420ssp = 0x7f0702c9;

  public static final int _421sdp = 0x7f0702ca;

  public static final int _421ssp = 0x7f0702cb;

  public static final int _422sdp = 0x7f0702cc;

  public static final int _422ssp = 0x7f0702cd;

  public static final int _423sdp = 0x7f0702ce;

  public static final int _423ssp = 0x7f0702cf;

  public static final int _424sdp = 0x7f0702d0;

  public static final int _424ssp = 0x7f0702d1;

  public static final int _425sdp = 0x7f0702d2;

  public static final int _425ssp = 0x7f0702d3;

  public static final int _426sdp = 0x7f0702d4;

  public static final int _426ssp = 0x7f0702d5;

  public static final int _427sdp = 0x7f0702d6;

  public static final int _427ssp = 0x7f0702d7;

  public static final int _428sdp = 0x7f0702d8;

  public static final int _428ssp = 0x7f0702d9;

  public static final int _429sdp = 0x7f0702da;

  public static final int _429ssp = 0x7f0702db;

  public static final int _42sdp = 0x7f0702dc;

  public static final int _42ssp = 0x7f0702dd;

  public static final int _430sdp = 0x7f0702de;

  public static final int _430ssp = 0x7f0702df;

  public static final int _431sdp = 0x7f0702e0;

  public static final int _431ssp = 0x7f0702e1;

  public static final int _432sdp = 0x7f0702e2;

  public static final int _432ssp = 0x7f0702e3;

  public static final int _433sdp = 0x7f0702e4;

  public static final int _433ssp = 0x7f0702e5;

  public static final int _434sdp = 0x7f0702e6;

  public static final int _434ssp = 0x7f0702e7;

  public static final int _435sdp = 0x7f0702e8;

  public static final int _435ssp = 0x7f0702e9;

  public static final int _436sdp = 0x7f0702ea;

  public static final int _436ssp = 0x7f0702eb;

  public static final int _437sdp = 0x7f0702ec;

  public static final int _437ssp = 0x7f0702ed;

  public static final int _438sdp = 0x7f0702ee;

  public static final int _438ssp = 0x7f0702ef;

  public static final int _439sdp = 0x7f0702f0;

  public static final int _439ssp = 0x7f0702f1;

  public static final int _43sdp = 0x7f0702f2;

  public static final int _43ssp = 0x7f0702f3;

  public static final int _440sdp = 0x7f0702f4;

  public static final int _440ssp = 0x7f0702f5;

  public static final int _441sdp = 0x7f0702f6;

  public static final int _441ssp = 0x7f0702f7;

  public static final int _442sdp = 0x7f0702f8;

  public static final int _442ssp = 0x7f0702f9;

  public static final int _443sdp = 0x7f0702fa;

  public static final int _443ssp = 0x7f0702fb;

  public static final int _444sdp = 0x7f0702fc;

  public static final int _444ssp = 0x7f0702fd;

  public static final int _445sdp = 0x7f0702fe;

  public static final int _445ssp = 0x7f0702ff;

  public static final int _446sdp = 0x7f070300;

  public static final int _446ssp = 0x7f070301;

  public static final int _447sdp = 0x7f070302;

  public static final int _447ssp = 0x7f070303;

  public static final int _448sdp = 0x7f070304;

  public static final int _448ssp = 0x7f070305;

  public static final int _449sdp = 0x7f070306;

  public static final int _449ssp = 0x7f070307;

  public static final int _44sdp = 0x7f070308;

  public static final int _44ssp = 0x7f070309;

  public static final int _450sdp = 0x7f07030a;

  public static final int _450ssp = 0x7f07030b;

  public static final int _451sdp = 0x7f07030c;

  public static final int _451ssp = 0x7f07030d;

  public static final int _452sdp = 0x7f07030e;

  public static final int _452ssp = 0x7f07030f;

  public static final int _453sdp = 0x7f070310;

  public static final int _453ssp = 0x7f070311;

  public static final int _454sdp = 0x7f070312;

  public static final int _454ssp = 0x7f070313;

  public static final int _455sdp = 0x7f070314;

  public static final int _455ssp = 0x7f070315;

  public static final int _456sdp = 0x7f070316;

  public static final int _456ssp = 0x7f070317;

  public static final int _457sdp = 0x7f070318;

  public static final int _457ssp = 0x7f070319;

  public static final int _458sdp = 0x7f07031a;

  public static final int _458ssp = 0x7f07031b;

  public static final int _459sdp = 0x7f07031c;

  public static final int _459ssp = 0x7f07031d;

  public static final int _45sdp = 0x7f07031e;

  public static final int _45ssp = 0x7f07031f;

  public static final int _460sdp = 0x7f070320;

  public static final int _460ssp = 0x7f070321;

  public static final int _461sdp = 0x7f070322;

  public static final int _461ssp = 0x7f070323;

  public static final int _462sdp = 0x7f070324;

  public static final int _462ssp = 0x7f070325;

  public static final int _463sdp = 0x7f070326;

  public static final int _463ssp = 0x7f070327;

  public static final int _464sdp = 0x7f070328;

  public static final int _464ssp = 0x7f070329;

  public static final int _465sdp = 0x7f07032a;

  public static final int _465ssp = 0x7f07032b;

  public static final int _466sdp = 0x7f07032c;

  public static final int _466ssp = 0x7f07032d;

  public static final int _467sdp = 0x7f07032e;

  public static final int _467ssp = 0x7f07032f;

  public static final int _468sdp = 0x7f070330;

  public static final int _468ssp = 0x7f070331;

  public static final int _469sdp = 0x7f070332;

  public static final int _469ssp = 0x7f070333;

  public static final int _46sdp = 0x7f070334;

  public static final int _46ssp = 0x7f070335;

  public static final int _470sdp = 0x7f070336;

  public static final int _470ssp = 0x7f070337;

  public static final int _471sdp = 0x7f070338;

  public static final int _471ssp = 0x7f070339;

  public static final int _472sdp = 0x7f07033a;

  public static final int _472ssp = 0x7f07033b;

  public static final int _473sdp = 0x7f07033c;

  public static final int _473ssp = 0x7f07033d;

  public static final int _474sdp = 0x7f07033e;

  public static final int _474ssp = 0x7f07033f;

  public static final int _475sdp = 0x7f070340;

  public static final int _475ssp = 0x7f070341;

  public static final int _476sdp = 0x7f070342;

  public static final int _476ssp = 0x7f070343;

  public static final int _477sdp = 0x7f070344;

  public static final int _477ssp = 0x7f070345;

  public static final int _478sdp = 0x7f070346;

  public static final int _478ssp = 0x7f070347;

  public static final int _479sdp = 0x7f070348;

  public static final int _479ssp = 0x7f070349;

  public static final int _47sdp = 0x7f07034a;

  public static final int _47ssp = 0x7f07034b;

  public static final int _480sdp = 0x7f07034c;

  public static final int _480ssp = 0x7f07034d;

  public static final int _481sdp = 0x7f07034e;

  public static final int _481ssp = 0x7f07034f;

  public static final int _482sdp = 0x7f070350;

  public static final int _482ssp = 0x7f070351;

  public static final int _483sdp = 0x7f070352;

  public static final int _483ssp = 0x7f070353;

  public static final int _484sdp = 0x7f070354;

  public static final int _484ssp = 0x7f070355;

  public static final int _485sdp = 0x7f070356;

  public static final int _485ssp = 0x7f070357;

  public static final int _486sdp = 0x7f070358;

  public static final int _486ssp = 0x7f070359;

  public static final int _487sdp = 0x7f07035a;

  public static final int _487ssp = 0x7f07035b;

  public static final int _488sdp = 0x7f07035c;

  public static final int _488ssp = 0x7f07035d;

  public static final int _489sdp = 0x7f07035e;

  public static final int _489ssp = 0x7f07035f;

  public static final int _48sdp = 0x7f070360;

  public static final int _48ssp = 0x7f070361;

  public static final int _490sdp = 0x7f070362;

  public static final int _490ssp = 0x7f070363;

  public static final int _491sdp = 0x7f070364;

  public static final int _491ssp = 0x7f070365;

  public static final int _492sdp = 0x7f070366;

  public static final int _492ssp = 0x7f070367;

  public static final int _493sdp = 0x7f070368;

  public static final int _493ssp = 0x7f070369;

  public static final int _494sdp = 0x7f07036a;

  public static final int _494ssp = 0x7f07036b;

  public static final int _495sdp = 0x7f07036c;

  public static final int _495ssp = 0x7f07036d;

  public static final int _496sdp = 0x7f07036e;

  public static final int _496ssp = 0x7f07036f;

  public static final int _497sdp = 0x7f070370;

  public static final int _497ssp = 0x7f070371;

  public static final int _498sdp = 0x7f070372;

  public static final int _498ssp = 0x7f070373;

  public static final int _499sdp = 0x7f070374;

  public static final int _499ssp = 0x7f070375;

  public static final int _49sdp = 0x7f070376;

  public static final int _49ssp = 0x7f070377;

  /**
   * _4sdp is at offset 888, or 0x378, which is 666 + 222.
   */
  public static final int _4sdp = 0x7f070378;

  public static final int _4ssp = 0x7f070379;

  /**
   * _500sdp begins the last full hundred-block at offset 890, or 0x37a.
   */
  public static final int _500sdp = 0x7f07037a;

  public static final int _500ssp = 0x7f07037b;

  public static final int _501sdp = 0x7f07037c;

  public static final int _501ssp = 0x7f07037d;

  public static final int _502sdp = 0x7f07037e;

  public static final int _502ssp = 0x7f07037f;

  public static final int _503sdp = 0x7f070380;

  public static final int _503ssp = 0x7f070381;

  public static final int _504sdp = 0x7f070382;

  public static final int _504ssp = 0x7f070383;

  public static final int _505sdp = 0x7f070384;

  public static final int _505ssp = 0x7f070385;

  public static final int _506sdp = 0x7f070386;

  public static final int _506ssp = 0x7f070387;

  public static final int _507sdp = 0x7f070388;

  public static final int _507ssp = 0x7f070389;

  public static final int _508sdp = 0x7f07038a;

  public static final int _508ssp = 0x7f07038b;

  public static final int _509sdp = 0x7f07038c;

  public static final int _509ssp = 0x7f07038d;

  /**
   * _50sdp is at offset 890 + 20 = 910, or 0x38e.
   */
  public static final int _50sdp = 0x7f07038e;

  public static final int _50ssp = 0x7f07038f;

  public static final int _510sdp = 0x7f070390;

  public static final int _510ssp = 0x7f070391;

  public static final int _511sdp = 0x7f070392;

  public static final int _511ssp = 0x7f070393;

  public static final int _512sdp = 0x7f070394;

  public static final int _512ssp = 0x7f070395;

  public static final int _513sdp = 0x7f070396;

  public static final int _513ssp = 0x7f070397;

  public static final int _514sdp = 0x7f070398;

  public static final int _514ssp = 0x7f070399;

  public static final int _515sdp = 0x7f07039a;

  public static final int _515ssp = 0x7f07039b;

  public static final int _516sdp = 0x7f07039c;

  public static final int _516ssp = 0x7f07039d;

  public static final int _517sdp = 0x7f07039e;

  public static final int _517ssp = 0x7f07039f;

  public static final int _518sdp = 0x7f0703a0;

  public static final int _518ssp = 0x7f0703a1;

  public static final int _519sdp = 0x7f0703a2;

  public static final int _519ssp = 0x7f0703a3;

  public static final int _51sdp = 0x7f0703a4;

  public static final int _51ssp = 0x7f0703a5;

  public static final int _520sdp = 0x7f0703a6;

  public static final int _520ssp = 0x7f0703a7;

  public static final int _521sdp = 0x7f0703a8;

  public static final int _521ssp = 0x7f0703a9;

  public static final int _522sdp = 0x7f0703aa;

  public static final int _522ssp = 0x7f0703ab;

  public static final int _523sdp = 0x7f0703ac;

  public static final int _523ssp = 0x7f0703ad;

  public static final int _524sdp = 0x7f0703ae;

  public static final int _524ssp = 0x7f0703af;

  public static final int _525sdp = 0x7f0703b0;

  public static final int _525ssp = 0x7f0703b1;

  public static final int _526sdp = 0x7f0703b2;

  public static final int _526ssp = 0x7f0703b3;

  public static final int _527sdp = 0x7f0703b4;

  public static final int _527ssp = 0x7f0703b5;

  public static final int _528sdp = 0x7f0703b6;

  public static final int _528ssp = 0x7f0703b7;

  public static final int _529sdp = 0x7f0703b8;

  public static final int _529ssp = 0x7f0703b9;

  public static final int _52sdp = 0x7f0703ba;

  public static final int _52ssp = 0x7f0703bb;

  public static final int _530sdp = 0x7f0703bc;

  public static final int _530ssp = 0x7f0703bd;

  public static final int _531sdp = 0x7f0703be;

  public static final int _531ssp = 0x7f0703bf;

  public static final int _532sdp = 0x7f0703c0;

  public static final int _532ssp = 0x7f0703c1;

  public static final int _533sdp = 0x7f0703c2;

  public static final int _533ssp = 0x7f0703c3;

  public static final int _534sdp = 0x7f0703c4;

  public static final int _534ssp = 0x7f0703c5;

  public static final int _535sdp = 0x7f0703c6;

  public static final int _535ssp = 0x7f0703c7;

  public static final int _536sdp = 0x7f0703c8;

  public static final int _536ssp = 0x7f0703c9;

  public static final int _537sdp = 0x7f0703ca;

  public static final int _537ssp = 0x7f0703cb;

  public static final int _538sdp = 0x7f0703cc;

  public static final int _538ssp = 0x7f0703cd;

  public static final int _539sdp = 0x7f0703ce;

  public static final int _539ssp = 0x7f0703cf;

  public static final int _53sdp = 0x7f0703d0;

  public static final int _53ssp = 0x7f0703d1;

  public static final int _540sdp = 0x7f0703d2;

  public static final int _540ssp = 0x7f0703d3;

  public static final int _541sdp = 0x7f0703d4;

  public static final int _541ssp = 0x7f0703d5;

  public static final int _542sdp = 0x7f0703d6;

  public static final int _542ssp = 0x7f0703d7;

  public static final int _543sdp = 0x7f0703d8;

  public static final int _543ssp = 0x7f0703d9;

  public static final int _544sdp = 0x7f0703da;

  public static final int _544ssp = 0x7f0703db;

  public static final int _545sdp = 0x7f0703dc;

  public static final int _545ssp = 0x7f0703dd;

  public static final int _546sdp = 0x7f0703de;

  public static final int _546ssp = 0x7f0703df;

  public static final int _547sdp = 0x7f0703e0;

  public static final int _547ssp = 0x7f0703e1;

  public static final int _548sdp = 0x7f0703e2;

  public static final int _548ssp = 0x7f0703e3;

  public static final int _549sdp = 0x7f0703e4;

  public static final int _549ssp = 0x7f0703e5;

  public static final int _54sdp = 0x7f0703e6;

  public static final int _54ssp = 0x7f0703e7;

  public static final int _550sdp = 0x7f0703e8;

  public static final int _550ssp = 0x7f0703e9;

  public static final int _551sdp = 0x7f0703ea;

  public static final int _551ssp = 0x7f0703eb;

  public static final int _552sdp = 0x7f0703ec;

  public static final int _552ssp = 0x7f0703ed;

  public static final int _553sdp = 0x7f0703ee;

  public static final int _553ssp = 0x7f0703ef;

  public static final int _554sdp = 0x7f0703f0;

  public static final int _554ssp = 0x7f0703f1;

  public static final int _555sdp = 0x7f0703f2;

  public static final int _555ssp = 0x7f0703f3;

  public static final int _556sdp = 0x7f0703f4;

  public static final int _556ssp = 0x7f0703f5;

  public static final int _557sdp = 0x7f0703f6;

  public static final int _557ssp = 0x7f0703f7;

  public static final int _558sdp = 0x7f0703f8;

  public static final int _558ssp = 0x7f0703f9;

  public static final int _559sdp = 0x7f0703fa;

  public static final int _559ssp = 0x7f0703fb;

  public static final int _55sdp = 0x7f0703fc;

  public static final int _55ssp = 0x7f0703fd;

  public static final int _560sdp = 0x7f0703fe;

  public static final int _560ssp = 0x7f0703ff;

  /**
   * Another 0x100 boundary: _560ssp ends at 0x7f0703ff and _561sdp starts at 0x7f070400, still one
   * apart.
   */
  public static final int _561sdp = 0x7f070400;

  public static final int _561ssp = 0x7f070401;

  public static final int _562sdp = 0x7f070402;

  public static final int _562ssp = 0x7f070403;

  public static final int _563sdp = 0x7f070404;

  public static final int _563ssp = 0x7f070405;

  public static final int _564sdp = 0x7f070406;

  public static final int _564ssp = 0x7f070407;

  public static final int _565sdp = 0x7f070408;

  public static final int _565ssp = 0x7f070409;

  public static final int _566sdp = 0x7f07040a;

  public static final int _566ssp = 0x7f07040b;

  public static final int _567sdp = 0x7f07040c;

  public static final int _567ssp = 0x7f07040d;

  public static final int _568sdp = 0x7f07040e;

  public static final int _568ssp = 0x7f07040f;

  public static final int _569sdp = 0x7f070410;

  public static final int _569ssp = 0x7f070411;

  public static final int _56sdp = 0x7f070412;

  public static final int _56ssp = 0x7f070413;

  public static final int _570sdp = 0x7f070414;

  public static final int _570ssp = 0x7f070415;

  public static final int _571sdp = 0x7f070416;

  public static final int _571ssp = 0x7f070417;

  public static final int _572sdp = 0x7f070418;

  public static final int _572ssp = 0x7f070419;

  public static final int _573sdp = 0x7f07041a;

  public static final int _573ssp = 0x7f07041b;

  public static final int _574sdp = 0x7f07041c;

  public static final int _574ssp = 0x7f07041d;

  public static final int _575sdp = 0x7f07041e;

  public static final int _575ssp = 0x7f07041f;

  public static final int _576sdp = 0x7f070420;

  public static final int _576ssp = 0x7f070421;

  public static final int _577sdp = 0x7f070422;

  public static final int _577ssp = 0x7f070423;

  public static final int _578sdp = 0x7f070424;

  public static final int _578ssp = 0x7f070425;

  public static final int _579sdp = 0x7f070426;

  public static final int _579ssp = 0x7f070427;

  public static final int _57sdp = 0x7f070428;

  public static final int _57ssp = 0x7f070429;

  public static final int _580sdp = 0x7f07042a;

  public static final int _580ssp = 0x7f07042b;

  public static final int _581sdp = 0x7f07042c;

  public static final int _581ssp = 0x7f07042d;

  public static final int _582sdp = 0x7f07042e;

  public static final int _582ssp = 0x7f07042f;

  public static final int _583sdp = 0x7f070430;

  public static final int _583ssp = 0x7f070431;

  public static final int _584sdp = 0x7f070432;

  public static final int _584ssp = 0x7f070433;

  public static final int _585sdp = 0x7f070434;

  public static final int _585ssp = 0x7f070435;

  public static final int _586sdp = 0x7f070436;

  public static final int _586ssp = 0x7f070437;

  public static final int _587sdp = 0x7f070438;

  public static final int _587ssp = 0x7f070439;

  public static final int _588sdp = 0x7f07043a;

  public static final int _588ssp = 0x7f07043b;

  public static final int _589sdp = 0x7f07043c;

  public static final int _589ssp = 0x7f07043d;

  public static final int _58sdp = 0x7f07043e;

  public static final int _58ssp = 0x7f07043f;

  public static final int _590sdp = 0x7f070440;

  public static final int _590ssp = 0x7f070441;

  public static final int _591sdp = 0x7f070442;

  public static final int _591ssp = 0x7f070443;

  public static final int _592sdp = 0x7f070444;

  public static final int _592ssp = 0x7f070445;

  public static final int _593sdp = 0x7f070446;

  public static final int _593ssp = 0x7f070447;

  public static final int _594sdp = 0x7f070448;

  public static final int _594ssp = 0x7f070449;

  public static final int _595sdp = 0x7f07044a;

  public static final int _595ssp = 0x7f07044b;

  public static final int _596sdp = 0x7f07044c;

  public static final int _596ssp = 0x7f07044d;

  public static final int _597sdp = 0x7f07044e;

  public static final int _597ssp = 0x7f07044f;

  public static final int _598sdp = 0x7f070450;

  public static final int _598ssp = 0x7f070451;

  public static final int _599sdp = 0x7f070452;

  public static final int _599ssp = 0x7f070453;

  public static final int _59sdp = 0x7f070454;

  public static final int _59ssp = 0x7f070455;

  /**
   * _5sdp is at offset 1110, or 0x456, which is 888 + 222. This is the last leading digit whose
   * block includes a full run of a hundred three-digit values.
   */
  public static final int _5sdp = 0x7f070456;

  public static final int _5ssp = 0x7f070457;

  /**
   * Only one three-digit name starts with 6, because the positive range stops at 600. So _600sdp
   * and _600ssp at offsets 1112 and 1113 are the only pair between _5ssp and _60sdp. The
   * 222-per-digit stride does not apply from here on.
   */
  public static final int _600sdp = 0x7f070458;

  public static final int _600ssp = 0x7f070459;

  /**
   * _60sdp is at offset 1114, or 0x45a. From here to the end of the non-negative block, each
   * leading digit has only the two-digit names and the one-digit name, which is 11 pairs or 22
   * entries.
   */
  public static final int _60sdp = 0x7f07045a;

  public static final int _60ssp = 0x7f07045b;

  public static final int _61sdp = 0x7f07045c;

  public static final int _61ssp = 0x7f07045d;

  public static final int _62sdp = 0x7f07045e;

  public static final int _62ssp = 0x7f07045f;

  public static final int _63sdp = 0x7f070460;

  public static final int _63ssp = 0x7f070461;

  public static final int _64sdp = 0x7f070462;

  public static final int _64ssp = 0x7f070463;

  public static final int _65sdp = 0x7f070464;

  public static final int _65ssp = 0x7f070465;

  public static final int _66sdp = 0x7f070466;

  public static final int _66ssp = 0x7f070467;

  public static final int _67sdp = 0x7f070468;

  public static final int _67ssp = 0x7f070469;

  public static final int _68sdp = 0x7f07046a;

  public static final int _68ssp = 0x7f07046b;

  public static final int _69sdp = 0x7f07046c;

  public static final int _69ssp = 0x7f07046d;

  /**
   * _6sdp is at offset 1134, or 0x46e. That is 1114 plus the ten pairs for 60 to 69, which is 20
   * entries.
   */
  public static final int _6sdp = 0x7f07046e;

  public static final int _6ssp = 0x7f07046f;

  /**
   * _70sdp is at 1136, or 0x470. Each leading digit from 7 to 9 now adds just 22 entries, so
   * _80sdp is at 1158 and _90sdp at 1180.
   */
  public static final int _70sdp = 0x7f070470;

  public static final int _70ssp = 0x7f070471;

  public static final int _71sdp = 0x7f070472;

  public static final int _71ssp = 0x7f070473;

  public static final int _72sdp = 0x7f070474;

  public static final int _72ssp = 0x7f070475;

  public static final int _73sdp = 0x7f070476;

  public static final int _73ssp = 0x7f070477;

  public static final int _74sdp = 0x7f070478;

  public static final int _74ssp = 0x7f070479;

  public static final int _75sdp = 0x7f07047a;

  public static final int _75ssp = 0x7f07047b;

  public static final int _76sdp = 0x7f07047c;

  public static final int _76ssp = 0x7f07047d;

  public static final int _77sdp = 0x7f07047e;

  public static final int _77ssp = 0x7f07047f;

  public static final int _78sdp = 0x7f070480;

  public static final int _78ssp = 0x7f070481;

  public static final int _79sdp = 0x7f070482;

  public static final int _79ssp = 0x7f070483;

  /**
   * _7sdp is at offset 1156, or 0x484, which is 1136 + 20.
   */
  public static final int _7sdp = 0x7f070484;

  public static final int _7ssp = 0x7f070485;

  public static final int _80sdp = 0x7f070486;

  public static final int _80ssp = 0x7f070487;

  public static final int _81sdp = 0x7f070488;

  public static final int _81ssp = 0x7f070489;

  public static final int _82sdp = 0x7f07048a;

  public static final int _82ssp = 0x7f07048b;

  public static final int _83sdp = 0x7f07048c;

  public static final int _83ssp = 0x7f07048d;

  public static final int _84sdp = 0x7f07048e;

  public static final int _84ssp = 0x7f07048f;

  public static final int _85sdp = 0x7f070490;

  public static final int _85ssp = 0x7f070491;

  public static final int _86sdp = 0x7f070492;

  public static final int _86ssp = 0x7f070493;

  public static final int _87sdp = 0x7f070494;

  public static final int _87ssp = 0x7f070495;

  public static final int _88sdp = 0x7f070496;

  public static final int _88ssp = 0x7f070497;

  public static final int _89sdp = 0x7f070498;

  public static final int _89ssp = 0x7f070499;

  /**
   * _8sdp is at offset 1178, or 0x49a, which is 1158 + 20.
   */
  public static final int _8sdp = 0x7f07049a;

  public static final int _8ssp = 0x7f07049b;

  public static final int _90sdp = 0x7f07049c;

  public static final int _90ssp = 0x7f07049d;

  public static final int _91sdp = 0x7f07049e;

  public static final int _91ssp = 0x7f07049f;

  public static final int _92sdp = 0x7f0704a0;

  public static final int _92ssp = 0x7f0704a1;

  public static final int _93sdp = 0x7f0704a2;

  public static final int _93ssp = 0x7f0704a3;

  public static final int _94sdp = 0x7f0704a4;

  public static final int _94ssp = 0x7f0704a5;

  public static final int _95sdp = 0x7f0704a6;

  public static final int _95ssp = 0x7f0704a7;

  public static final int _96sdp = 0x7f0704a8;

  public static final int _96ssp = 0x7f0704a9;

  public static final int _97sdp = 0x7f0704aa;

  public static final int _97ssp = 0x7f0704ab;

  public static final int _98sdp = 0x7f0704ac;

  public static final int _98ssp = 0x7f0704ad;

  public static final int _99sdp = 0x7f0704ae;

  public static final int _99ssp = 0x7f0704af;

  /**
   * _9sdp is at offset 1200, or 0x4b0, which is 1180 + 20.
   */
  public static final int _9sdp = 0x7f0704b0;

  /**
   * _9ssp is the last non-negative name, at offset 1201, or 0x4b1. This confirms 601 numbers from
   * 0 to 600, each with one "sdp" and one "ssp", for 1,202 entries from offset 0 to 1201.
   */
  public static final int _9ssp = 0x7f0704b1;

  /**
   * The "minus" names begin here, and "_m" sorts after every "_" plus digit, so they all follow
   * the non-negative block. Each number in this block has a single entry with no "ssp" partner, so
   * offsets rise by one per number rather than two. _minus100sdp starts at offset 1202, or 0x4b2.
   */
  public static final int _minus100sdp = 0x7f0704b2;

  public static final int _minus101sdp = 0x7f0704b3;

  public static final int _minus102sdp = 0x7f0704b4;

  public static final int _minus103sdp = 0x7f0704b5;

  public static final int _minus104sdp = 0x7f0704b6;

  public static final int _minus105sdp = 0x7f0704b7;

  public static final int _minus106sdp = 0x7f0704b8;

  public static final int _minus107sdp = 0x7f0704b9;

  public static final int _minus108sdp = 0x7f0704ba;

  public static final int _minus109sdp = 0x7f0704bb;

  /**
   * _minus10sdp follows _minus109sdp by the same character-order rule as the non-negative names.
   * It is only ten places later because each number has one entry: offset 1212, or 0x4bc.
   */
  public static final int _minus10sdp = 0x7f0704bc;

  /**
   * _minus110sdp resumes the three-digit run at offset 1213, or 0x4bd. Each step of ten in this
   * block adds 11 entries: ten three-digit names plus one two-digit name.
   */
  public static final int _minus110sdp = 0x7f0704bd;

  public static final int _minus111sdp = 0x7f0704be;

  public static final int _minus112sdp = 0x7f0704bf;

  public static final int _minus113sdp = 0x7f0704c0;

  public static final int _minus114sdp = 0x7f0704c1;

  public static final int _minus115sdp = 0x7f0704c2;

  public static final int _minus116sdp = 0x7f0704c3;

  public static final int _minus117sdp = 0x7f0704c4;

  public static final int _minus118sdp = 0x7f0704c5;

  public static final int _minus119sdp = 0x7f0704c6;

  public static final int _minus11sdp = 0x7f0704c7;

  public static final int _minus120sdp = 0x7f0704c8;

  public static final int _minus121sdp = 0x7f0704c9;

  public static final int _minus122sdp = 0x7f0704ca;

  public static final int _minus123sdp = 0x7f0704cb;

  public static final int _minus124sdp = 0x7f0704cc;

  public static final int _minus125sdp = 0x7f0704cd;

  public static final int _minus126sdp = 0x7f0704ce;

  public static final int _minus127sdp = 0x7f0704cf;

  public static final int _minus128sdp = 0x7f0704d0;

  public static final int _minus129sdp = 0x7f0704d1;

  public static final int _minus12sdp = 0x7f0704d2;

  public static final int _minus130sdp = 0x7f0704d3;

  public static final int _minus131sdp = 0x7f0704d4;

  public static final int _minus132sdp = 0x7f0704d5;

  public static final int _minus133sdp = 0x7f0704d6;

  public static final int _minus134sdp = 0x7f0704d7;

  public static final int _minus135sdp = 0x7f0704d8;

  public static final int _minus136sdp = 0x7f0704d9;

  public static final int _minus137sdp = 0x7f0704da;

  public static final int _minus138sdp = 0x7f0704db;

  public static final int _minus139sdp = 0x7f0704dc;

  public static final int _minus13sdp = 0x7f0704dd;

  public static final int _minus140sdp = 0x7f0704de;

  public static final int _minus141sdp = 0x7f0704df;

  public static final int _minus142sdp = 0x7f0704e0;

  public static final int _minus143sdp = 0x7f0704e1;

  public static final int _minus144sdp = 0x7f0704e2;

  public static final int _minus145sdp = 0x7f0704e3;

  public static final int _minus146sdp = 0x7f0704e4;

  public static final int _minus147sdp = 0x7f0704e5;

  public static final int _minus148sdp = 0x7f0704e6;

  public static final int _minus149sdp = 0x7f0704e7;

  public static final int _minus14sdp = 0x7f0704e8;

  public static final int _minus150sdp = 0x7f0704e9;

  public static final int _minus151sdp = 0x7f0704ea;

  public static final int _minus152sdp = 0x7f0704eb;

  public static final int _minus153sdp = 0x7f0704ec;

  public static final int _minus154sdp = 0x7f0704ed;

  public static final int _minus155sdp = 0x7f0704ee;

  public static final int _minus156sdp = 0x7f0704ef;

  public static final int _minus157sdp = 0x7f0704f0;

  public static final int _minus158sdp = 0x7f0704f1;

  public static final int _minus159sdp = 0x7f0704f2;

  public static final int _minus15sdp = 0x7f0704f3;

  public static final int _minus160sdp = 0x7f0704f4;

  public static final int _minus161sdp = 0x7f0704f5;

  public static final int _minus162sdp = 0x7f0704f6;

  public static final int _minus163sdp = 0x7f0704f7;

  public static final int _minus164sdp = 0x7f0704f8;

  public static final int _minus165sdp = 0x7f0704f9;

  public static final int _minus166sdp = 0x7f0704fa;

  public static final int _minus167sdp = 0x7f0704fb;

  public static final int _minus168sdp = 0x7f0704fc;

  public static final int _minus169sdp = 0x7f0704fd;

  public static final int _minus16sdp = 0x7f0704fe;

  public static final int _minus170sdp = 0x7f0704ff;

  /**
   * Crossing 0x7f070500 here is again seamless: _minus170sdp is 0x7f0704ff and _minus171sdp is
   * 0x7f070500.
   */
  public static final int _minus171sdp = 0x7f070500;

  public static final int _minus172sdp = 0x7f070501;

  public static final int _minus173sdp = 0x7f070502;

  public static final int _minus174sdp = 0x7f070503;

  public static final int _minus175sdp = 0x7f070504;

  public static final int _minus176sdp = 0x7f070505;

  public static final int _minus177sdp = 0x7f070506;

  public static final int _minus178sdp = 0x7f070507;

  public static final int _minus179sdp = 0x7f070508;

  public static final int _minus17sdp = 0x7f070509;

  public static final int _minus180sdp = 0x7f07050a;

  public static final int _minus181sdp = 0x7f07050b;

  public static final int _minus182sdp = 0x7f07050c;

  public static final int _minus183sdp = 0x7f07050d;

  public static final int _minus184sdp = 0x7f07050e;

  public static final int _minus185sdp = 0x7f07050f;

  public static final int _minus186sdp = 0x7f070510;

  public static final int _minus187sdp = 0x7f070511;

  public static final int _minus188sdp = 0x7f070512;

  public static final int _minus189sdp = 0x7f070513;

  public static final int _minus18sdp = 0x7f070514;

  public static final int _minus190sdp = 0x7f070515;

  public static final int _minus191sdp = 0x7f070516;

  public static final int _minus192sdp = 0x7f070517;

  public static final int _minus193sdp = 0x7f070518;

  public static final int _minus194sdp = 0x7f070519;

  public static final int _minus195sdp = 0x7f07051a;

  public static final int _minus196sdp = 0x7f07051b;

  public static final int _minus197sdp = 0x7f07051c;

  public static final int _minus198sdp = 0x7f07051d;

  public static final int _minus199sdp = 0x7f07051e;

  public static final int _minus19sdp = 0x7f07051f;

  /**
   * _minus1sdp is at offset 1312, or 0x520. That is 1202, plus 100 names for minus 100 to 199,
   * plus 10 names for minus 10 to 19. Each leading digit from 1 to 5 spans 111 entries in this
   * block, half the 222 of the paired block.
   */
  public static final int _minus1sdp = 0x7f070520;

  /**
   * _minus200sdp starts the second hundred-block of negatives at offset 1313, or 0x521, directly
   * after _minus1sdp.
   */
  public static final int _minus200sdp = 0x7f070521;

  public static final int _minus201sdp = 0x7f070522;

  public static final int _minus202sdp = 0x7f070523;

  public static final int _minus203sdp = 0x7f070524;

  public static final int _minus204sdp = 0x7f070525;

  public static final int _minus205sdp = 0x7f070526;

  public static final int _minus206sdp = 0x7f070527;

  public static final int _minus207sdp = 0x7f070528;

  public static final int _minus208sdp = 0x7f070529;

  public static final int _minus209sdp = 0x7f07052a;

  /**
   * _minus20sdp is at offset 1313 + 10 = 1323, or 0x52b.
   */
  public static final int _minus20sdp = 0x7f07052b;

  public static final int _minus210sdp = 0x7f07052c;

  public static final int _minus211sdp = 0x7f07052d;

  public static final int _minus212sdp = 0x7f07052e;

  public static final int _minus213sdp = 0x7f07052f;

  public static final int _minus214sdp = 0x7f070530;

  public static final int _minus215sdp = 0x7f070531;

  public static final int _minus216sdp = 0x7f070532;

  public static final int _minus217sdp = 0x7f070533;

  public static final int _minus218sdp = 0x7f070534;

  public static final int _minus219sdp = 0x7f070535;

  public static final int _minus21sdp = 0x7f070536;

  public static final int _minus220sdp = 0x7f070537;

  public static final int _minus221sdp = 0x7f070538;

  public static final int _minus222sdp = 0x7f070539;

  public static final int _minus223sdp = 0x7f07053a;

  public static final int _minus224sdp = 0x7f07053b;

  public static final int _minus225sdp = 0x7f07053c;

  public static final int _minus226sdp = 0x7f07053d;

  public static final int _minus227sdp = 0x7f07053e;

  public static final int _minus228sdp = 0x7f07053f;

  public static final int _minus229sdp = 0x7f070540;

  public static final int _minus22sdp = 0x7f070541;

  public static final int _minus230sdp = 0x7f070542;

  public static final int _minus231sdp = 0x7f070543;

  public static final int _minus232sdp = 0x7f070544;

  public static final int _minus233sdp = 0x7f070545;

  public static final int _minus234sdp = 0x7f070546;

  public static final int _minus235sdp = 0x7f070547;

  public static final int _minus236sdp = 0x7f070548;

  public static final int _minus237sdp = 0x7f070549;

  public static final int _minus238sdp = 0x7f07054a;

  public static final int _minus239sdp = 0x7f07054b;

  public static final int _minus23sdp = 0x7f07054c;

  public static final int _minus240sdp = 0x7f07054d;

  public static final int _minus241sdp = 0x7f07054e;

  public static final int _minus242sdp = 0x7f07054f;

  public static final int _minus243sdp = 0x7f070550;

  public static final int _minus244sdp = 0x7f070551;

  public static final int _minus245sdp = 0x7f070552;

  public static final int _minus246sdp = 0x7f070553;

  public static final int _minus247sdp = 0x7f070554;

  public static final int _minus248sdp = 0x7f070555;

  public static final int _minus249sdp = 0x7f070556;

  public static final int _minus24sdp = 0x7f070557;

  public static final int _minus250sdp = 0x7f070558;

  public static final int _minus251sdp = 0x7f070559;

  public static final int _minus252sdp = 0x7f07055a;

  public static final int _minus253sdp = 0x7f07055b;

  public static final int _minus254sdp = 0x7f07055c;

  public static final int _minus255sdp = 0x7f07055d;

  public static final int _minus256sdp = 0x7f07055e;

  public static final int _minus257sdp = 0x7f07055f;

  public static final int _minus258sdp = 0x7f070560;

  public static final int _minus259sdp = 0x7f070561;

  public static final int _minus25sdp = 0x7f070562;

  public static final int _minus260sdp = 0x7f070563;

  public static final int _minus261sdp = 0x7f070564;

  public static final int _minus262sdp = 0x7f070565;

  public static final int _minus263sdp = 0x7f070566;

  public static final int _minus264sdp = 0x7f070567;

  public static final int _minus265sdp = 0x7f070568;

  public static final int _minus266sdp = 0x7f070569;

  public static final int _minus267sdp = 0x7f07056a;

  public static final int _minus268sdp = 0x7f07056b;

  public static final int _minus269sdp = 0x7f07056c;

  public static final int _minus26sdp = 0x7f07056d;

  public static final int _minus270sdp = 0x7f07056e;

  public static final int _minus271sdp = 0x7f07056f;

  public static final int _minus272sdp = 0x7f070570;

  public static final int _minus273sdp = 0x7f070571;

  public static final int _minus274sdp = 0x7f070572;

  public static final int _minus275sdp = 0x7f070573;

  public static final int _minus276sdp = 0x7f070574;

  public static final int _minus277sdp = 0x7f070575;

  public static final int _minus278sdp = 0x7f070576;

  public static final int _minus279sdp = 0x7f070577;

  public static final int _minus27sdp = 0x7f070578;

  public static final int _minus280sdp = 0x7f070579;

  public static final int _minus281sdp = 0x7f07057a;

  public static final int _minus282sdp = 0x7f07057b;

  public static final int _minus283sdp = 0x7f07057c;

  public static final int _minus284sdp = 0x7f07057d;

  public static final int _minus285sdp = 0x7f07057e;

  public static final int _minus286sdp = 0x7f07057f;

  public static final int _minus287sdp = 0x7f070580;

  public static final int _minus288sdp = 0x7f070581;

  public static final int _minus289sdp = 0x7f070582;

  public static final int _minus28sdp = 0x7f070583;

  public static final int _minus290sdp = 0x7f070584;

  public static final int _minus291sdp = 0x7f070585;

  public static final int _minus292sdp = 0x7f070586;

  public static final int _minus293sdp = 0x7f070587;

  public static final int _minus294sdp = 0x7f070588;

  public static final int _minus295sdp = 0x7f070589;

  public static final int _minus296sdp = 0x7f07058a;

  public static final int _minus297sdp = 0x7f07058b;

  public static final int _minus298sdp = 0x7f07058c;

  public static final int _minus299sdp = 0x7f07058d;

  public static final int _minus29sdp = 0x7f07058e;

  /**
   * _minus2sdp is at offset 1423, or 0x58f, which is 1312 + 111.
   */
  public static final int _minus2sdp = 0x7f07058f;

  /**
   * _minus300sdp begins at offset 1424, or 0x590.
   */
  public static final int _minus300sdp = 0x7f070590;

  public static final int _minus301sdp = 0x7f070591;

  public static final int _minus302sdp = 0x7f070592;

  public static final int _minus303sdp = 0x7f070593;

  public static final int _minus304sdp = 0x7f070594;

  public static final int _minus305sdp = 0x7f070595;

  public static final int _minus306sdp = 0x7f070596;

  public static final int _minus307sdp = 0x7f070597;

  public static final int _minus308sdp = 0x7f070598;

  public static final int _minus309sdp = 0x7f070599;

  public static final int _minus30sdp = 0x7f07059a;

  public static final int _minus310sdp = 0x7f07059b;

  public static final int _minus311sdp = 0x7f07059c;

  public static final int _minus312sdp = 0x7f07059d;

  public static final int _minus313sdp = 0x7f07059e;

  public static final int _minus314sdp = 0x7f07059f;

  public static final int _minus315sdp = 0x7f0705a0;

  public static final int _minus316sdp = 0x7f0705a1;

  public static final int _minus317sdp = 0x7f0705a2;

  public static final int _minus318sdp = 0x7f0705a3;

  public static final int _minus319sdp = 0x7f0705a4;

  public static final int _minus31sdp = 0x7f0705a5;

  public static final int _minus320sdp = 0x7f0705a6;

  public static final int _minus321sdp = 0x7f0705a7;

  public static final int _minus322sdp = 0x7f0705a8;

  public static final int _minus323sdp = 0x7f0705a9;

  public static final int _minus324sdp = 0x7f0705aa;

  public static final int _minus325sdp = 0x7f0705ab;

  public static final int _minus326sdp = 0x7f0705ac;

  public static final int _minus327sdp = 0x7f0705ad;

  public static final int _minus328sdp = 0x7f0705ae;

  public static final int _minus329sdp = 0x7f0705af;

  public static final int _minus32sdp = 0x7f0705b0;

  public static final int _minus330sdp = 0x7f0705b1;

  public static final int _minus331sdp = 0x7f0705b2;

  public static final int _minus332sdp = 0x7f0705b3;

  public static final int _minus333sdp = 0x7f0705b4;

  public static final int _minus334sdp = 0x7f0705b5;

  public static final int _minus335sdp = 0x7f0705b6;

  public static final int _minus336sdp = 0x7f0705b7;

  public static final int _minus337sdp = 0x7f0705b8;

  public static final int _minus338sdp = 0x7f0705b9;

  public static final int _minus339sdp = 0x7f0705ba;

  public static final int _minus33sdp = 0x7f0705bb;

  public static final int _minus340sdp = 0x7f0705bc;

  public static final int _minus341sdp = 0x7f0705bd;

  public static final int _minus342sdp = 0x7f0705be;

  public static final int _minus343sdp = 0x7f0705bf;

  public static final int _minus344sdp = 0x7f0705c0;

  public static final int _minus345sdp = 0x7f0705c1;

  public static final int _minus346sdp = 0x7f0705c2;

  public static final int _minus347sdp = 0x7f0705c3;

  public static final int _minus348sdp = 0x7f0705c4;

  public static final int _minus349sdp = 0x7f0705c5;

  public static final int _minus34sdp = 0x7f0705c6;

  public static final int _minus350sdp = 0x7f0705c7;

  public static final int _minus351sdp = 0x7f0705c8;

  public static final int _minus352sdp = 0x7f0705c9;

  public static final int _minus353sdp = 0x7f0705ca;

  public static final int _minus354sdp = 0x7f0705cb;

  public static final int _minus355sdp = 0x7f0705cc;

  public static final int _minus356sdp = 0x7f0705cd;

  public static final int _minus357sdp = 0x7f0705ce;

  public static final int _minus358sdp = 0x7f0705cf;

  public static final int _minus359sdp = 0x7f0705d0;

  public static final int _minus35sdp = 0x7f0705d1;

  public static final int _minus360sdp = 0x7f0705d2;

  public static final int _minus361sdp = 0x7f0705d3;

  public static final int _minus362sdp = 0x7f0705d4;

  public static final int _minus363sdp = 0x7f0705d5;

  public static final int _minus364sdp = 0x7f0705d6;

  public static final int _minus365sdp = 0x7f0705d7;

  public static final int _minus366sdp = 0x7f0705d8;

  public static final int _minus367sdp = 0x7f0705d9;

  public static final int _minus368sdp = 0x7f0705da;

  public static final int _minus369sdp = 0x7f0705db;

  public static final int _minus36sdp = 0x7f0705dc;

  public static final int _minus370sdp = 0x7f0705dd;

  public static final int _minus371sdp = 0x7f0705de;

  public static final int _minus372sdp = 0x7f0705df;

  public static final int _minus373sdp = 0x7f0705e0;

  public static final int _minus374sdp = 0x7f0705e1;

  public static final int _minus375sdp = 0x7f0705e2;

  public static final int _minus376sdp = 0x7f0705e3;

  public static final int _minus377sdp = 0x7f0705e4;

  public static final int _minus378sdp = 0x7f0705e5;

  public static final int _minus379sdp = 0x7f0705e6;

  public static final int _minus37sdp = 0x7f0705e7;

  public static final int _minus380sdp = 0x7f0705e8;

  public static final int _minus381sdp = 0x7f0705e9;

  public static final int _minus382sdp = 0x7f0705ea;

  public static final int _minus383sdp = 0x7f0705eb;

  public static final int _minus384sdp = 0x7f0705ec;

  public static final int _minus385sdp = 0x7f0705ed;

  public static final int _minus386sdp = 0x7f0705ee;

  public static final int _minus387sdp = 0x7f0705ef;

  public static final int _minus388sdp = 0x7f0705f0;

  public static final int _minus389sdp = 0x7f0705f1;

  public static final int _minus38sdp = 0x7f0705f2;

  public static final int _minus390sdp = 0x7f0705f3;

  public static final int _minus391sdp = 0x7f0705f4;

  public static final int _minus392sdp = 0x7f0705f5;

  public static final int _minus393sdp = 0x7f0705f6;

  public static final int _minus394sdp = 0x7f0705f7;

  public static final int _minus395sdp = 0x7f0705f8;

  public static final int _minus396sdp = 0x7f0705f9;

  public static final int _minus397sdp = 0x7f0705fa;

  public static final int _minus398sdp = 0x7f0705fb;

  public static final int _minus399sdp = 0x7f0705fc;

  public static final int _minus39sdp = 0x7f0705fd;

  /**
   * _minus3sdp is at offset 1534, or 0x5fe, which is 1423 + 111.
   */
  public static final int _minus3sdp = 0x7f0705fe;

  /**
   * _minus400sdp begins at offset 1535, or 0x5ff. The next value crosses 0x7f070600 with no gap.
   */
  public static final int _minus400sdp = 0x7f0705ff;

  public static final int _minus401sdp = 0x7f070600;

  public static final int _minus402sdp = 0x7f070601;

  public static final int _minus403sdp = 0x7f070602;

  public static final int _minus404sdp = 0x7f070603;

  public static final int _minus405sdp = 0x7f070604;

  public static final int _minus406sdp = 0x7f070605;

  public static final int _minus407sdp = 0x7f070606;

  public static final int _minus408sdp = 0x7f070607;

  public static final int _minus409sdp = 0x7f070608;

  public static final int _minus40sdp = 0x7f070609;

  public static final int _minus410sdp = 0x7f07060a;

  public static final int _minus411sdp = 0x7f07060b;

  public static final int _minus412sdp = 0x7f07060c;

  public static final int _minus413sdp = 0x7f07060d;

  public static final int _minus414sdp = 0x7f07060e;

  public static final int _minus415sdp = 0x7f07060f;

  public static final int _minus416sdp = 0x7f070610;

  public static final int _minus417sdp = 0x7f070611;

  public static final int _minus418sdp = 0x7f070612;

  public static final int _minus419sdp = 0x7f070613;

  public static final int _minus41sdp = 0x7f070614;

  public static final int _minus420sdp = 0x7f070615;

  public static final int _minus421sdp = 0x7f070616;

  public static final int _minus422sdp = 0x7f070617;

  public static final int _minus423sdp = 0x7f070618;

  public static final int _minus424sdp = 0x7f070619;

  public static final int _minus425sdp = 0x7f07061a;

  public static final int _minus426sdp = 0x7f07061b;

  public static final int _minus427sdp = 0x7f07061c;

  public static final int _minus428sdp = 0x7f07061d;

  public static final int _minus429sdp = 0x7f07061e;

  public static final int _minus42sdp = 0x7f07061f;

  public static final int _minus430sdp = 0x7f070620;

  public static final int _minus431sdp = 0x7f070621;

  public static final int _minus432sdp = 0x7f070622;

  public static final int _minus433sdp = 0x7f070623;

  public static final int _minus434sdp = 0x7f070624;

  public static final int _minus435sdp = 0x7f070625;

  public static final int _minus436sdp = 0x7f070626;

  public static final int _minus437sdp = 0x7f070627;

  public static final int _minus438sdp = 0x7f070628;

  public static final int _minus439sdp = 0x7f070629;

  public static final int _minus43sdp = 0x7f07062a;

  public static final int _minus440sdp = 0x7f07062b;

  public static final int _minus441sdp = 0x7f07062c;

  public static final int _minus442sdp = 0x7f07062d;

  public static final int _minus443sdp = 0x7f07062e;

  public static final int _minus444sdp = 0x7f07062f;

  public static final int _minus445sdp = 0x7f070630;

  public static final int _minus446sdp = 0x7f070631;

  public static final int _minus447sdp = 0x7f070632;

  public static final int _minus448sdp = 0x7f070633;

  public static final int _minus449sdp = 0x7f070634;

  public static final int _minus44sdp = 0x7f070635;

  public static final int _minus450sdp = 0x7f070636;

  public static final int _minus451sdp = 0x7f070637;

  public static final int _minus452sdp = 0x7f070638;

  public static final int _minus453sdp = 0x7f070639;

  public static final int _minus454sdp = 0x7f07063a;

  public static final int _minus455sdp = 0x7f07063b;

  public static final int _minus456sdp = 0x7f07063c;

  public static final int _minus457sdp = 0x7f07063d;

  public static final int _minus458sdp = 0x7f07063e;

  public static final int _minus459sdp = 0x7f07063f;

  public static final int _minus45sdp = 0x7f070640;

  public static final int _minus460sdp = 0x7f070641;

  public static final int _minus461sdp = 0x7f070642;

  public static final int _minus462sdp = 0x7f070643;

  public static final int _minus463sdp = 0x7f070644;

  public static final int _minus464sdp = 0x7f070645;

  public static final int _minus465sdp = 0x7f070646;

  public static final int _minus466sdp = 0x7f070647;

  public static final int _minus467sdp = 0x7f070648;

  public static final int _minus468sdp = 0x7f070649;

  public static final int _minus469sdp = 0x7f07064a;

  public static final int _minus46sdp = 0x7f07064b;

  public static final int _minus470sdp = 0x7f07064c;

  public static final int _minus471sdp = 0x7f07064d;

  public static final int _minus472sdp = 0x7f07064e;

  public static final int _minus473sdp = 0x7f07064f;

  public static final int _minus474sdp = 0x7f070650;

  public static final int _minus475sdp = 0x7f070651;

  public static final int _minus476sdp = 0x7f070652;

  public static final int _minus477sdp = 0x7f070653;

  public static final int _minus478sdp = 0x7f070654;

  public static final int _minus479sdp = 0x7f070655;

  public static final int _minus47sdp = 0x7f070656;

  public static final int _minus480sdp = 0x7f070657;

  public static final int _minus481sdp = 0x7f070658;

  public static final int _minus482sdp = 0x7f070659;

  public static final int _minus483sdp = 0x7f07065a;

  public static final int _minus484sdp = 0x7f07065b;

  public static final int _minus485sdp = 0x7f07065c;

  public static final int _minus486sdp = 0x7f07065d;

  public static final int _minus487sdp = 0x7f07065e;

  public static final int _minus488sdp = 0x7f07065f;

  public static final int _minus489sdp = 0x7f070660;

  public static final int _minus48sdp = 0x7f070661;

  public static final int _minus490sdp = 0x7f070662;

  public static final int _minus491sdp = 0x7f070663;

  public static final int _minus492sdp = 0x7f070664;

  public static final int _minus493sdp = 0x7f070665;

  public static final int _minus494sdp = 0x7f070666;

  public static final int _minus495sdp = 0x7f070667;

  public static final int _minus496sdp = 0x7f070668;

  public static final int _minus497sdp = 0x7f070669;

  public static final int _minus498sdp = 0x7f07066a;

  public static final int _minus499sdp = 0x7f07066b;

  public static final int _minus49sdp = 0x7f07066c;

  /**
   * _minus4sdp is at offset 1645, or 0x66d, which is 1534 + 111.
   */
  public static final int _minus4sdp = 0x7f07066d;

  /**
   * _minus500sdp begins the last full hundred-block of negatives at offset 1646, or 0x66e.
   */
  public static final int _minus500sdp = 0x7f07066e;

  public static final int _minus501sdp = 0x7f07066f;

  public static final int _minus502sdp = 0x7f070670;

  public static final int _minus503sdp = 0x7f070671;

  public static final int _minus504sdp = 0x7f070672;

  public static final int _minus505sdp = 0x7f070673;

  public static final int _minus506sdp = 0x7f070674;

  public static final int _minus507sdp = 0x7f070675;

  public static final int _minus508sdp = 0x7f070676;

  public static final int _minus509sdp = 0x7f070677;

  public static final int _minus50sdp = 0x7f070678;

  public static final int _minus510sdp = 0x7f070679;

  public static final int _minus511sdp = 0x7f07067a;

  public static final int _minus512sdp = 0x7f07067b;

  public static final int _minus513sdp = 0x7f07067c;

  public static final int _minus514sdp = 0x7f07067d;

  public static final int _minus515sdp = 0x7f07067e;

  public static final int _minus516sdp = 0x7f07067f;

  public static final int _minus517sdp = 0x7f070680;

  public static final int _minus518sdp = 0x7f070681;

  public static final int _minus519sdp = 0x7f070682;

  public static final int _minus51sdp = 0x7f070683;

  public static final int _minus520sdp = 0x7f070684;

  public static final int _minus521sdp = 0x7f070685;

  public static final int _minus522sdp = 0x7f070686;

  public static final int _minus523sdp = 0x7f070687;

  public static final int _minus524sdp = 0x7f070688;

  public static final int _minus525sdp = 0x7f070689;

  public static final int _minus526sdp = 0x7f07068a;

  public static final int _minus527sdp = 0x7f07068b;

  public static final int _minus528sdp = 0x7f07068c;

  public static final int _minus529sdp = 0x7f07068d;

  public static final int _minus52sdp = 0x7f07068e;

  public static final int _minus530sdp = 0x7f07068f;

  public static final int _minus531sdp = 0x7f070690;

  public static final int _minus532sdp = 0x7f070691;

  public static final int _minus533sdp = 0x7f070692;

  public static final int _minus534sdp = 0x7f070693;

  public static final int _minus535sdp = 0x7f070694;

  public static final int _minus536sdp = 0x7f070695;

  public static final int _minus537sdp = 0x7f070696;

  public static final int _minus538sdp = 0x7f070697;

  public static final int _minus539sdp = 0x7f070698;

  public static final int _minus53sdp = 0x7f070699;

  public static final int _minus540sdp = 0x7f07069a;

  public static final int _minus541sdp = 0x7f07069b;

  public static final int _minus542sdp = 0x7f07069c;

  public static final int _minus543sdp = 0x7f07069d;

  public static final int _minus544sdp = 0x7f07069e;

  public static final int _minus545sdp = 0x7f07069f;

  public static final int _minus546sdp = 0x7f0706a0;

  public static final int _minus547sdp = 0x7f0706a1;

  public static final int _minus548sdp = 0x7f0706a2;

  public static final int _minus549sdp = 0x7f0706a3;

  public static final int _minus54sdp = 0x7f0706a4;

  public static final int _minus550sdp = 0x7f0706a5;

  public static final int _minus551sdp = 0x7f0706a6;

  public static final int _minus552sdp = 0x7f0706a7;

  public static final int _minus553sdp = 0x7f0706a8;

  public static final int _minus554sdp = 0x7f0706a9;

  public static final int _minus555sdp = 0x7f0706aa;

  public static final int _minus556sdp = 0x7f0706ab;

  public static final int _minus557sdp = 0x7f0706ac;

  public static final int _minus558sdp = 0x7f0706ad;

  public static final int _minus559sdp = 0x7f0706ae;

  public static final int _minus55sdp = 0x7f0706af;

  public static final int _minus560sdp = 0x7f0706b0;

  public static final int _minus561sdp = 0x7f0706b1;

  public static final int _minus562sdp = 0x7f0706b2;

  public static final int _minus563sdp = 0x7f0706b3;

  public static final int _minus564sdp = 0x7f0706b4;

  public static final int _minus565sdp = 0x7f0706b5;

  public static final int _minus566sdp = 0x7f0706b6;

  public static final int _minus567sdp = 0x7f0706b7;

  public static final int _minus568sdp = 0x7f0706b8;

  public static final int _minus569sdp = 0x7f0706b9;

  public static final int _minus56sdp = 0x7f0706ba;

  public static final int _minus570sdp = 0x7f0706bb;

  public static final int _minus571sdp = 0x7f0706bc;

  public static final int _minus572sdp = 0x7f0706bd;

  public static final int _minus573sdp = 0x7f0706be;

  public static final int _minus574sdp = 0x7f0706bf;

  public static final int _minus575sdp = 0x7f0706c0;

  public static final int _minus576sdp = 0x7f0706c1;

  public static final int _minus577sdp = 0x7f0706c2;

  public static final int _minus578sdp = 0x7f0706c3;

  public static final int _minus579sdp = 0x7f0706c4;

  public static final int _minus57sdp = 0x7f0706c5;

  public static final int _minus580sdp = 0x7f0706c6;

  public static final int _minus581sdp = 0x7f0706c7;

  public static final int _minus582sdp = 0x7f0706c8;

  public static final int _minus583sdp = 0x7f0706c9;

  public static final int _minus584sdp = 0x7f0706ca;

  public static final int _minus585sdp = 0x7f0706cb;

  public static final int _minus586sdp = 0x7f0706cc;

  public static final int _minus587sdp = 0x7f0706cd;

  public static final int _minus588sdp = 0x7f0706ce;

  public static final int _minus589sdp = 0x7f0706cf;

  public static final int _minus58sdp = 0x7f0706d0;

  public static final int _minus590sdp = 0x7f0706d1;

  public static final int _minus591sdp = 0x7f0706d2;

  public static final int _minus592sdp = 0x7f0706d3;

  public static final int _minus593sdp = 0x7f0706d4;

  public static final int _minus594sdp = 0x7f0706d5;

  public static final int _minus595sdp = 0x7f0706d6;

  public static final int _minus596sdp = 0x7f0706d7;

  public static final int _minus597sdp = 0x7f0706d8;

  public static final int _minus598sdp = 0x7f0706d9;

  public static final int _minus599sdp = 0x7f0706da;

  public static final int _minus59sdp = 0x7f0706db;

  /**
   * _minus5sdp is at offset 1756, or 0x6dc, which is 1645 + 111.
   */
  public static final int _minus5sdp = 0x7f0706dc;

  /**
   * As in the non-negative block, 600 is the only three-digit value with leading digit 6. So
   * _minus600sdp alone separates _minus5sdp from the two-digit sixties, at offset 1757, or 0x6dd.
   */
  public static final int _minus600sdp = 0x7f0706dd;

  /**
   * _minus60sdp is at offset 1758, or 0x6de. From here each leading digit adds 11 entries: ten
   * two-digit names and one one-digit name.
   */
  public static final int _minus60sdp = 0x7f0706de;

  public static final int _minus61sdp = 0x7f0706df;

  public static final int _minus62sdp = 0x7f0706e0;

  public static final int _minus63sdp = 0x7f0706e1;

  public static final int _minus64sdp = 0x7f0706e2;

  public static final int _minus65sdp = 0x7f0706e3;

  public static final int _minus66sdp = 0x7f0706e4;

  public static final int _minus67sdp = 0x7f0706e5;

  public static final int _minus68sdp = 0x7f0706e6;

  public static final int _minus69sdp = 0x7f0706e7;

  /**
   * _minus6sdp is at offset 1768, or 0x6e8, which is 1758 + 10.
   */
  public static final int _minus6sdp = 0x7f0706e8;

  public static final int _minus70sdp = 0x7f0706e9;

  public static final int _minus71sdp = 0x7f0706ea;

  public static final int _minus72sdp = 0x7f0706eb;

  public static final int _minus73sdp = 0x7f0706ec;

  public static final int _minus74sdp = 0x7f0706ed;

  public static final int _minus75sdp = 0x7f0706ee;

  public static final int _minus76sdp = 0x7f0706ef;

  public static final int _minus77sdp = 0x7f0706f0;

  public static final int _minus78sdp = 0x7f0706f1;

  public static final int _minus79sdp = 0x7f0706f2;

  /**
   * _minus7sdp is at offset 1779, or 0x6f3, which is 1769 + 10.
   */
  public static final int _minus7sdp = 0x7f0706f3;

  public static final int _minus80sdp = 0x7f0706f4;

  public static final int _minus81sdp = 0x7f0706f5;

  public static final int _minus82sdp = 0x7f0706f6;

  public static final int _minus83sdp = 0x7f0706f7;

  public static final int _minus84sdp = 0x7f0706f8;

  public static final int _minus85sdp = 0x7f0706f9;

  public static final int _minus86sdp = 0x7f0706fa;

  public static final int _minus87sdp = 0x7f0706fb;

  public static final int _minus88sdp = 0x7f0706fc;

  public static final int _minus89sdp = 0x7f0706fd;

  /**
   * _minus8sdp is at offset 1790, or 0x6fe, which is 1780 + 10.
   */
  public static final int _minus8sdp = 0x7f0706fe;

  public static final int _minus90sdp = 0x7f0706ff;

  /**
   * The last boundary crossing: _minus90sdp is 0x7f0706ff and _minus91sdp is 0x7f070700.
   */
  public static final int _minus91sdp = 0x7f070700;

  public static final int _minus92sdp = 0x7f070701;

  public static final int _minus93sdp = 0x7f070702;

  public static final int _minus94sdp = 0x7f070703;

  public static final int _minus95sdp = 0x7f070704;

  public static final int _minus96sdp = 0x7f070705;

  public static final int _minus97sdp = 0x7f070706;

  public static final int _minus98sdp = 0x7f070707;

  public static final int _minus99sdp = 0x7f070708;

  /**
   * _minus9sdp is the final constant, at offset 1801, or 0x709. That confirms 600 negative names
   * from 1 to 600, following the 1,202 non-negative entries, for 1,802 distinct values with no
   * repeats.
   */
  public static final int _minus9sdp = 0x7f070709;

  /**
   * The empty private constructor is the class's only constructor. No instance can be created from
   * outside, so the fields are reached only through the class name.
   */
  private R$dimen() {}
}
