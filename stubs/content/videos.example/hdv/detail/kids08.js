{
 "desc": "The story of cartoon 8.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids08.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2008",
 "fromSiteName": "Tiger"
}
