{
 "desc": "The story of cartoon 4.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids04.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2004",
 "fromSiteName": "Tiger"
}
